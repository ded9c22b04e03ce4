/*
 * Exchanges an authorization code for an OAuth2 token with the brand's authenticator, encrypts the
 * refresh token and returns it with the brand as a LoginResult.OAuth2Login. Outcomes are reported
 * to AuthenticationModuleAdapter as app-monitoring events, and caught failures are rethrown as
 * AutomaticAccountSetupException, whose constructor turns the cause into an errorType. logout
 * clears the stored refresh token through DeleteOAuthRefreshTokenUseCase.
 */
package com.meltarix.portal.authentication.login

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.authenticator.EncryptHelper
import com.meltarix.portal.android.lib.authenticator.keymanager.EncryptionKeyManager
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.appmon.AuthAppMonEvents
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeContainer
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler
import com.meltarix.portal.authentication.login.authcodegrant.OAuth2AuthenticatorFactory

import dagger.Lazy

import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URI
import java.net.URISyntaxException
import java.security.GeneralSecurityException

import org.dmfs.httpessentials.exceptions.ProtocolError
import org.dmfs.httpessentials.exceptions.ProtocolException
import org.dmfs.httpessentials.exceptions.ServerErrorException
import org.dmfs.oauth2.client.OAuth2AccessToken

import timber.log.Timber

/**
 * The grant handler is Lazy, so it is created at the first get() in codeGrantLogin.
 */
class OAuth2LoginController(
        private val authorizationCodeGrantHandler: Lazy<AuthorizationCodeGrantHandler>,
        private val oAuth2AuthenticatorFactory: OAuth2AuthenticatorFactory,
        private val encryptHelper: EncryptHelper,
        private val authenticationModuleAdapter: AuthenticationModuleAdapter,
        private val deleteOAuthRefreshTokenUseCase: DeleteOAuthRefreshTokenUseCase
) {

    @Throws(AutomaticAccountSetupException::class, URISyntaxException::class, EncryptionKeyManager.KeySaveFailedException::class)
    fun codeGrantLogin(authorizationCodeContainer: AuthorizationCodeContainer): LoginResult.OAuth2Login {
        val notificationController = authenticationModuleAdapter

        val currentBrand = authorizationCodeContainer.accountBrand
        try {
            // The code verifier must belong to the authorization request that produced this code,
            // or the token endpoint rejects it. A malformed redirectUri makes URI.create throw
            // IllegalArgumentException, which no catch below handles.
            val oauth2Token: OAuth2AccessToken = oAuth2AuthenticatorFactory.getOauth2Authenticator(currentBrand.value)
                    .loginWithAuthorizationCode(
                            authorizationCodeContainer.authorizationCode,
                            URI.create(authorizationCodeContainer.redirectUri),
                            authorizationCodeGrantHandler.get().codeVerifier
                    )

            // Sent before encodeToken runs, so a GeneralSecurityException during encryption
            // reports success first and then USER_ACCOUNT_CORRUPTED.
            notificationController.sendEvent(AuthAppMonEvents.OAUTH_2FA_LOGIN_SUCCESS)

            // If encryption yields null, the result carries a null token instead of an exception
            // being thrown.
            return LoginResult.OAuth2Login(currentBrand, encodeToken(oauth2Token))
        } catch (e: ProtocolError) {
            Timber.e(e, "Error during Auth Code Login")
            notificationController.sendEvent(AuthAppMonEvents.OAUTH_2FA_WRONG_CREDENTIALS, "")
            throw AutomaticAccountSetupException(e)
        } catch (e: IOException) {
            // No event is sent for I/O failures; errorType becomes 1, 6 or 7.
            throw AutomaticAccountSetupException(e)
        } catch (e: ProtocolException) {
            if (e is ServerErrorException) {
                // The event detail is the HTTP status; server errors map to errorType 11, other
                // protocol failures to 13.
                notificationController.sendEvent(AuthAppMonEvents.OAUTH_2FA_SERVER_ERROR, e.status().toString())
            } else {
                notificationController.sendEvent(AuthAppMonEvents.OAUTH_2FA_LOGIN_GENERIC, "")
            }
            throw AutomaticAccountSetupException(e)
        } catch (e: GeneralSecurityException) {
            Timber.e(e, "Error while storing the encrypted token")
            notificationController.sendEvent(AuthAppMonEvents.USER_ACCOUNT_CORRUPTED)
            throw AutomaticAccountSetupException(e)
        }
    }

    @Throws(GeneralSecurityException::class, EncryptionKeyManager.KeySaveFailedException::class,
            UnsupportedEncodingException::class, ProtocolException::class)
    /**
     * Returns the encrypted Base64 refresh token, or logs a warning and returns null when
     * encryption yields null; a ProtocolException from refreshToken() propagates to the caller.
     */
    fun encodeToken(oauth2Token: OAuth2AccessToken): String? {
        val refreshToken: String = oauth2Token.refreshToken().toString()
        return encryptHelper.encryptBase64Unsafe(refreshToken)?.also {
            return it
        } ?: run {
            Timber.w("Failed to encrypt token")
            null
        }
    }

    /** Logs the deleted account out: its refresh token goes. */
    fun logout(account: Account) {
        // A null loginName deletes nothing.
        account.loginName?.let { deleteOAuthRefreshTokenUseCase(it) }
    }
}
