/*
 * Exposes one brand's OAuth2 endpoints and client credentials as strings and objects, and builds
 * an OAuth2Client from them.
 */
package com.meltarix.portal.android.lib.authenticator.oauth2client;

import org.dmfs.oauth2.client.OAuth2Client;

public interface OAuth2ClientFactory {

	public String tokenEndpoint();

	public String authorizationEndpoint();

    public String contextEndpoint();

	public JsonOAuth2ClientCredentials getClientCredentials();

	public OAuth2Client oAuth2Client();

}
