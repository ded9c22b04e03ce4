package com.meltarix.portal.commands.login.authcodegrant

import android.net.Uri

import com.meltarix.portal.android.lib.oauth2.OAuth2Authenticator

import timber.log.Timber

class AuthorizationCodeGrantHandler(
    private val oAuth2AuthenticatorFactory: OAuth2AuthenticatorFactory,
    private val codeVerifierUtil: CodeVerifierUtil,
) {
    private var state: String? = null
    private var loginName: String? = null
    private var eueBrand: String? = null
    /**
     * Reading this before startAuthorizationCodeGrant has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var codeVerifier: String

    /**
     * Starts an authorization code grant flow and returns the [Uri] of the authorization endpoint.
     */
    fun startAuthorizationCodeGrant(loginName: String, redirectUri: String, eueBrand: String): Uri {
        val oAuth2Authenticator: OAuth2Authenticator = oAuth2AuthenticatorFactory.getOauth2Authenticator(eueBrand)
        codeVerifier = codeVerifierUtil.generateCodeVerifier()
        // The state reuses the verifier generator, so it is a fresh random value on each start.
        // parseRedirect compares the redirect against it to reject redirects this flow did not
        // start.
        state = codeVerifierUtil.generateCodeVerifier()
        this.loginName = loginName
        this.eueBrand = eueBrand

        val codeChallenge: String = codeVerifierUtil.deriveCodeChallenge(codeVerifier)

        return oAuth2Authenticator.createAuthorizationUrl(redirectUri, state, codeChallenge, loginName)
    }

    /**
     * Parses the redirect [Uri] and generates a [AuthorizationCodeContainer].
     * If the redirect was initiated by us (e.g. the state matches), an authorization code will be returned.
     * If the redirect was not from us an exception will be thrown.
     */
    @Throws(AuthorizationCodeGrantException::class)
    fun parseRedirect(data: Uri, redirectUri: String): AuthorizationCodeContainer {
        Timber.d("Redirect: %s", data)
        val redirectedState: String? = data.getQueryParameter("state")
        // A missing or non-matching state skips all parsing and ends in the generic exception
        // below.
        if (redirectedState != null && state == redirectedState) {
            Timber.i("Redirect was from us")

            val authorizationCode: String? = data.getQueryParameter("code")
            if (authorizationCode != null) {
                // The non-null assertions hold because a state can only match after
                // startAuthorizationCodeGrant has set loginName and eueBrand.
                return AuthorizationCodeContainer(
                    authorizationCode,
                    loginName!!,
                    redirectUri,
                    eueBrand!!,
                )
            } else {
                val error: String? = data.getQueryParameter("error")
                Timber.e("Error redirect: %s", error)
                // With neither a code nor an error, the flow falls through to the generic
                // exception.
                if (error != null) {
                    throw AuthorizationCodeGrantException(error)
                }
            }
        }

        throw AuthorizationCodeGrantException()
    }

    companion object {
        const val REDIRECT_URI = "$REDIRECT_URI_SCHEME://authorization_code_grant"
        const val REDIRECT_URI_SCHEME = "com.mail.androidmail.redirect"
    }
}
