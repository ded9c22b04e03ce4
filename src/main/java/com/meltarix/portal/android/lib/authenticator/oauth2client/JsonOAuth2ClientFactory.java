/*
 * Holds one brand's OAuth2 settings, which Jackson fills from the JSON keys token-endpoint,
 * authorization-endpoint, context-endpoint and client-credentials. oAuth2Client() parses the token
 * endpoint into a URI, wraps it with the authorization endpoint and the default token lifetime in
 * a BasicOAuth2AuthorizationProvider, then builds a BasicOAuth2Client from that provider and the
 * stored credentials. Each call builds a new client. Endpoint strings are only parsed at that
 * point, so a malformed or missing endpoint fails when a client is requested, not when the JSON is
 * read.
 */
package com.meltarix.portal.android.lib.authenticator.oauth2client;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.net.URI;

import org.dmfs.oauth2.client.BasicOAuth2AuthorizationProvider;
import org.dmfs.oauth2.client.BasicOAuth2Client;
import org.dmfs.oauth2.client.OAuth2AuthorizationProvider;
import org.dmfs.oauth2.client.OAuth2Client;
import org.dmfs.rfc3986.uris.EmptyUri;
import org.dmfs.rfc5545.Duration;

public final class JsonOAuth2ClientFactory implements OAuth2ClientFactory {

    // Lifetime of an access token whose response gives none.
    private static final Duration DEFAULT_TOKEN_TTL = new Duration(1, 0, 1, 0, 0);

    private final String tokenEndpoint;
    private final String authorizationEndpoint;
    private final String contextEndpoint;
    private final JsonOAuth2ClientCredentials clientCredentials;

    @JsonCreator
    public JsonOAuth2ClientFactory(@JsonProperty("token-endpoint") String tokenEndpoint,
                                   @JsonProperty("authorization-endpoint") String authorizationEndpoint,
                                   @JsonProperty("context-endpoint") String contextEndpoint,
                                   @JsonProperty("client-credentials") JsonOAuth2ClientCredentials clientCredentials) {
        this.tokenEndpoint = tokenEndpoint;
        this.authorizationEndpoint = authorizationEndpoint;
        this.contextEndpoint = contextEndpoint;
        this.clientCredentials = clientCredentials;
    }

    @Override
    public String tokenEndpoint() {
        return tokenEndpoint;
    }

    @Override
    public String authorizationEndpoint() {
        return authorizationEndpoint;
    }

    @Override
    public String contextEndpoint() {
        return contextEndpoint;
    }

    @Override
    public JsonOAuth2ClientCredentials getClientCredentials() {
        return clientCredentials;
    }

    /**
     * URI.create throws IllegalArgumentException for a malformed authorization endpoint and
     * NullPointerException if it was absent from the JSON.
     */
    private OAuth2Client oAuth2Client(URI tokenEndpoint) {
        return oAuth2Client(new BasicOAuth2AuthorizationProvider(URI.create(authorizationEndpoint), tokenEndpoint, DEFAULT_TOKEN_TTL));
    }

    @Override
    public OAuth2Client oAuth2Client() {
        return oAuth2Client(URI.create(tokenEndpoint));
    }

    /**
     * Credentials are passed as read from JSON; a missing "client-credentials" object leaves them
     * null here.
     */
    private OAuth2Client oAuth2Client(OAuth2AuthorizationProvider oAuth2AuthorizationProvider) {
        // No fixed redirect URI: the login passes its own with each request.
        return new BasicOAuth2Client(oAuth2AuthorizationProvider, clientCredentials, EmptyUri.INSTANCE);
    }

}
