/*
 * Holds an OAuth2 client id and secret read from the JSON fields "client-id" and "client-secret".
 * Requests are authenticated by wrapping each one with an HTTP Basic authorization header built
 * from these two values.
 */
package com.meltarix.portal.android.lib.authenticator.oauth2client;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.dmfs.httpessentials.client.HttpRequest;
import org.dmfs.httpessentials.decoration.HeaderDecorated;
import org.dmfs.oauth2.client.OAuth2ClientCredentials;
import org.dmfs.oauth2.client.http.decorators.BasicAuthHeaderDecoration;

/** OAuth2 client credentials which can be configured by a JSON representation. */
public final class JsonOAuth2ClientCredentials implements OAuth2ClientCredentials {

	private final String clientId;
	private final String clientSecret;

	@JsonCreator
	public JsonOAuth2ClientCredentials(@JsonProperty("client-id") String clientId, @JsonProperty("client-secret") String clientSecret) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
	}

    @Override
    public <T> HttpRequest<T> authenticatedRequest(HttpRequest<T> request) {
        // Builds a new decorated request on every call; the header is computed from the id and
        // secret as stored, including when either is null from missing JSON.
        return new HeaderDecorated<>(request, new BasicAuthHeaderDecoration(clientId, clientSecret));
    }

    @Override
    public String clientId() {
        return clientId;
    }
}
