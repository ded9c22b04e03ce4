/*
 * Runs the client side of an OAuth2 authorization code grant with PKCE.
 * startAuthorizationCodeGrant or startRegistration must run first: each draws a random code
 * verifier and state, remembers the brand, and returns the authorization URL built by that brand's
 * authenticator. parseRedirect later checks the callback against the stored state and either
 * returns a code container or throws AuthorizationCodeGrantException carrying the matching
 * redirect error.
 */
package com.meltarix.portal.authentication.login.authcodegrant

import android.net.Uri
import android.util.Base64

import com.meltarix.portal.android.lib.oauth2.OAuth2Authenticator
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.authentication.login.LoginName

import java.security.SecureRandom

import timber.log.Timber

internal class AuthorizationCodeGrantHandlerImpl(
    private val oAuth2AuthenticatorFactory: OAuth2AuthenticatorFactory,
    codeVerifierUtil: CodeVerifierUtil,
    private val redirectUrl: RedirectUri,
) : AuthorizationCodeGrantHandler {
    private var loginName: LoginName? = null
    override lateinit var codeVerifier :String
    private var accountBrand: AccountBrand? = null
    /**
     * Set by each start call and compared by parseRedirect, so one instance serves one grant at a
     * time; a new start replaces the values an older redirect would need.
     */
    private var state: String? = null

    override fun parseRedirect(callbackUrl: String): AuthorizationCodeContainer {
        val resultUri = redirectUrl

        // see if this matches the uri
        if (!callbackUrl.startsWith(resultUri.scheme)) {
            Timber.e("Uri scheme does not match")
            throw AuthorizationCodeGrantException(InvalidRedirectUrl)
        }

        // the query holds the authorization code, so it is not logged
        Timber.d("Redirect: %s", callbackUrl.substringBefore('?'))
        val uriFromCallback = Uri.parse(callbackUrl)

        // check the state and see if this actually fits our requests
        val state = uriFromCallback.getQueryParameter("state")
        // A missing state, or one left over from an earlier start, is rejected before the code is
        // read.
        if (state == null || state != this.state) {
            throw AuthorizationCodeGrantException(StateDoesNotMatch)
        }
        Timber.i("Redirect was from us")

        //validate everything
        // first check if there is an code in the request
        val code = uriFromCallback.getQueryParameter("code")
        if (code != null) {
            // These values are set only by startAuthorizationCodeGrant or setLoginName;
            // startRegistration sets no login name, so a code redirect after registration fails
            // here unless setLoginName ran first.
            val loginName = checkNotNull(this.loginName) { "Login name was not set" }
            val accountBrand = checkNotNull(this.accountBrand) { "Account brand was not set" }
            return AuthorizationCodeContainer(code, loginName, resultUri.value, accountBrand)
        }

        val errorCode = uriFromCallback.getQueryParameter("error")
        Timber.e("Error redirect: %s", errorCode)

        // Maps the OAuth2 error parameter to its error object; for example "invalid_scope" gives
        // InvalidScope, a missing or empty parameter gives NoErrorParam, and any other value is
        // kept inside UnknownErrorParam.
        val error = when (errorCode) {
            InvalidRequest.errorCode -> InvalidRequest
            UnauthorizedClient.errorCode -> UnauthorizedClient
            AccessDenied.errorCode -> AccessDenied
            UnsupportedResponseType.errorCode -> UnsupportedResponseType
            InvalidScope.errorCode -> InvalidScope
            ServerError.errorCode -> ServerError
            TemporaryUnavailable.errorCode -> TemporaryUnavailable
            else -> if (errorCode.isNullOrEmpty()) NoErrorParam else UnknownErrorParam(errorCode)
        }
        throw AuthorizationCodeGrantException(error)
    }

    override fun setLoginName(loginName: LoginName) {
        this.loginName = loginName
    }


    override fun startAuthorizationCodeGrant(loginName: LoginName, brand: String): String {
        val oAuth2Authenticator = oAuth2AuthenticatorFactory.getOauth2Authenticator(brand)
        this.loginName = loginName
        val codeVerifierBytes = ByteArray(64)
        val sr = SecureRandom()
        sr.nextBytes(codeVerifierBytes)
        // The 64 random bytes encode to an 86-character URL-safe string without padding or line
        // breaks; the state below uses the same encoding.
        codeVerifier = Base64.encodeToString(codeVerifierBytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        val stateBytes = ByteArray(64)
        sr.nextBytes(stateBytes)
        state = Base64.encodeToString(stateBytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        // Stored so that parseRedirect can put it into the returned container.
        this.accountBrand = AccountBrand.getFromString(brand)
        val redirectUri = redirectUrl.value


        // Only the SHA-256 challenge of the verifier goes into the URL; the verifier itself
        // remains readable through codeVerifier.
        return oAuth2Authenticator.
        createAuthorizationUrl(
            redirectUri,
            state!!,
            CodeVerifierUtil.deriveCodeChallenge(codeVerifier),
            loginName.value).toString()
    }

    override fun startRegistration(brand: String): String {
        val oAuth2Authenticator = oAuth2AuthenticatorFactory.getOauth2Authenticator(brand)
        val codeVerifierBytes = ByteArray(64)
        val sr = SecureRandom()
        sr.nextBytes(codeVerifierBytes)
        codeVerifier = Base64.encodeToString(codeVerifierBytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        val stateBytes = ByteArray(64)
        sr.nextBytes(stateBytes)
        state = Base64.encodeToString(stateBytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        this.accountBrand = AccountBrand.getFromString(brand)
        val redirectUri = redirectUrl.value

        // Same as the grant start, except that the login name is empty and a register=true query
        // parameter is appended to the authenticator's URL.
        return oAuth2Authenticator.
        createAuthorizationUrl(
            redirectUri,
            state!!,
            CodeVerifierUtil.deriveCodeChallenge(codeVerifier), "")
            .buildUpon()
            .appendQueryParameter("register", "true")
            .build()
            .toString()
    }
}
