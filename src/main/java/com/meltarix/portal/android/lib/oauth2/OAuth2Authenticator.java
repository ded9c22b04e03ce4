/*
 * Talks OAuth2 with an authorization server: it builds the browser URL for the authorization-code
 * flow with a PKCE challenge, and exchanges either an authorization code or a refresh token for an
 * access token. Both token methods build a form body from name/value pairs and turn each pair into
 * a Parameter through toParameter. They wrap that form in an ExtendedAuthCodeTokenRequest and send
 * it through the OAuth2Client from the client factory, using the one shared executor. The factory
 * supplies the endpoint, the client credentials and the client, and it is asked for them again on
 * every call.
 */
package com.meltarix.portal.android.lib.oauth2;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.meltarix.portal.android.lib.authenticator.oauth2client.OAuth2ClientFactory;
import com.meltarix.portal.android.lib.oauth2.http.ClientIdParam;
import com.meltarix.portal.android.lib.oauth2.http.ExtendedAuthCodeTokenRequest;

import java.io.IOException;
import java.net.URI;

import okhttp3.OkHttpClient;

import org.dmfs.httpessentials.client.HttpRequest;
import org.dmfs.httpessentials.entities.XWwwFormUrlEncodedEntity;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.httpessentials.okhttp.PlainOkHttpExecutor;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.pair.Pair;
import org.dmfs.jems2.iterable.PresentValues;
import org.dmfs.oauth2.client.OAuth2AccessToken;
import org.dmfs.oauth2.client.OAuth2Client;
import org.dmfs.oauth2.client.OAuth2Scope;
import org.dmfs.oauth2.client.http.requests.parameters.AuthCodeParam;
import org.dmfs.oauth2.client.http.requests.parameters.CodeVerifierParam;
import org.dmfs.oauth2.client.http.requests.parameters.GrantTypeParam;
import org.dmfs.oauth2.client.http.requests.parameters.OptionalScopeParam;
import org.dmfs.oauth2.client.http.requests.parameters.RedirectUriParam;
import org.dmfs.oauth2.client.http.requests.parameters.RefreshTokenParam;
import org.dmfs.oauth2.client.scope.StringScope;
import org.dmfs.rfc3986.encoding.Precoded;
import org.dmfs.rfc3986.parameters.Parameter;
import org.dmfs.rfc3986.parameters.parametersets.BasicParameterList;
import org.dmfs.rfc3986.uris.LazyUri;

public final class OAuth2Authenticator {

    public final PlainOkHttpExecutor executor;
    public final OAuth2ClientFactory clientFactory;

    public OAuth2Authenticator(final OAuth2ClientFactory clientFactory, final OkHttpClient client) {
        this.clientFactory = clientFactory;
        // The supplier always returns the same OkHttpClient passed in, so every token request runs
        // with that client's configuration.
        this.executor = new PlainOkHttpExecutor(() -> client);
    }

    /**
     * Returns the authorization endpoint with these query parameters appended and URL-encoded by
     * Uri.Builder. Because code_challenge_method is fixed to S256, codeChallenge must be the
     * base64url SHA-256 of the verifier that is later handed to loginWithAuthorizationCode.
     */
    @NonNull
    public Uri createAuthorizationUrl(
            @NonNull final String redirectUri,
            @NonNull final String state,
            @NonNull final String codeChallenge,
            @NonNull final String loginHint
    ) {
        return Uri.parse(clientFactory.authorizationEndpoint()).buildUpon()
                .appendQueryParameter("client_id", clientFactory.getClientCredentials().clientId())
                .appendQueryParameter("redirect_uri", redirectUri)
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("state", state)
                .appendQueryParameter("code_challenge", codeChallenge)
                .appendQueryParameter("login_hint", loginHint)
                .appendQueryParameter("code_challenge_method", "S256")
                .build();
    }

    /**
     * Exchanges a refresh token for a new access token under the given scope. The form always
     * carries grant_type=refresh_token and the refresh token, and it adds a scope parameter only
     * when OptionalScopeParam yields a present value. HTTP and protocol failures propagate as the
     * declared exceptions.
     */
    @NonNull
    public OAuth2AccessToken getAccessToken(@NonNull final String refreshToken, @NonNull final String scope)
            throws ProtocolException, IOException, ProtocolError {

        OAuth2Client client = clientFactory.oAuth2Client();
        OAuth2Scope oAuth2Scope = new StringScope(scope);
        HttpRequest<OAuth2AccessToken> request = new ExtendedAuthCodeTokenRequest(oAuth2Scope, new XWwwFormUrlEncodedEntity(
                new BasicParameterList(
                        new Mapped<>(
                                OAuth2Authenticator::toParameter,
                                new Joined<Pair<CharSequence, CharSequence>>(
                                        new Seq<Pair<CharSequence, CharSequence>>(
                                                new GrantTypeParam("refresh_token"),
                                                new RefreshTokenParam(refreshToken)
                                        ),
                                        new PresentValues<>(new OptionalScopeParam(oAuth2Scope))
                                )
                        )
                )
        ));

        return client.accessToken(request, executor);
    }

    /**
     * Completes the authorization-code flow by sending grant_type=authorization_code, the code,
     * the redirect URI, the client id and the PKCE verifier. The verifier must be the one whose
     * S256 challenge went into createAuthorizationUrl.
     */
    @NonNull
    public OAuth2AccessToken loginWithAuthorizationCode(
            @NonNull final String authorizationCode,
            @NonNull final URI redirectUri,
            @NonNull final String codeVerifier
    ) throws ProtocolException, ProtocolError, IOException {

        OAuth2Client client = clientFactory.oAuth2Client();
        // The same scope object is given both to the request and to the optional scope parameter,
        // so the two never disagree.
        OAuth2Scope scope = new StringScope("");
        // The redirect URI is wrapped in Precoded because toASCIIString already yields a
        // percent-encoded form, and the text should not be encoded a second time.
        HttpRequest<OAuth2AccessToken> request = new ExtendedAuthCodeTokenRequest(
                scope,
                new XWwwFormUrlEncodedEntity(
                        new BasicParameterList(
                                new Mapped<>(
                                        OAuth2Authenticator::toParameter,
                                        new Joined<Pair<CharSequence, CharSequence>>(
                                                new Seq<Pair<CharSequence, CharSequence>>(
                                                        new GrantTypeParam("authorization_code"),
                                                        new AuthCodeParam(authorizationCode),
                                                        new RedirectUriParam(new LazyUri(new Precoded(redirectUri.toASCIIString()))),
                                                        new ClientIdParam("client_id", clientFactory.getClientCredentials().clientId()),
                                                        new CodeVerifierParam(codeVerifier)
                                                ),
                                                new PresentValues<>(new OptionalScopeParam(scope))
                                        )
                                )
                        )
                )
        );

        return client.accessToken(request, executor);
    }

    // Turns a name/value pair into a form parameter.
    private static Parameter toParameter(final Pair<CharSequence, CharSequence> pair) {
        // The anonymous Parameter keeps a reference to the pair and reads its left side as the
        // name and its right side as the text value only when the form entity asks for them.
        return new Parameter() {
            @Override
            public CharSequence name() {
                return pair.left();
            }

            @Override
            public CharSequence textValue() {
                return pair.right();
            }
        };
    }
}
