/*
 * Builds the authorization state used for each request. For any method and URI, it returns a new
 * PrematureOAuth2AuthState that holds the shared credentials store, the target URI and the
 * previous auth state.
 */
package com.meltarix.davsync.davclient.http.auth;

import java.net.URI;

import org.dmfs.httpessentials.HttpMethod;
import org.dmfs.httpessentials.executors.authorizing.AuthState;
import org.dmfs.httpessentials.executors.authorizing.AuthStrategy;

public final class OAuth2AuthStrategy implements AuthStrategy
{
    /**
     * One store shared by every auth state this strategy creates.
     */
    public final OAuth2CredentialsStore credentialsStore;

    public OAuth2AuthStrategy(OAuth2CredentialsStore credentialsStore){
        this.credentialsStore = credentialsStore;
    }

    @Override
    public AuthState authState(HttpMethod method, URI uri, AuthState authState) {
        // The HTTP method is ignored. Only the URI and the prior state pass through.
        return new PrematureOAuth2AuthState(credentialsStore, uri, authState);
    }
}
