/*
 * Implements the Android account authenticator that issues OAuth2 access tokens for stored mail
 * accounts and answers add-account requests with the app's login intent. getAuthToken checks the
 * caller, finds the stored account, picks an OAuth2 authenticator by the account's brand, and
 * decrypts the refresh token through getOAuthRefreshToken. It then exchanges that token in
 * refreshAccessToken and packs the result with buildBundle. The refresh token is kept encrypted in
 * the system account's user data, and refreshAccessToken writes any rotated token back there.
 * Failures become AuthenticationException codes, which getAuthToken turns into an error bundle;
 * getAuthTokenLabel, editProperties, confirmCredentials and updateCredentials throw
 * UnsupportedOperationException.
 */
package com.meltarix.portal.authentication.authenticator

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager as AndroidAccountManager
import android.content.Context
import android.os.Bundle
import android.os.Process

import com.meltarix.portal.android.lib.authenticator.AuthenticationException
import com.meltarix.portal.android.lib.authenticator.EncryptHelper
import com.meltarix.portal.android.lib.authenticator.keymanager.EncryptionKeyManager
import com.meltarix.portal.android.lib.oauth2.OAuth2Authenticator
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.login.authcodegrant.OAuth2AuthenticatorFactory

import java.io.IOException
import java.security.GeneralSecurityException

import org.dmfs.httpessentials.exceptions.ProtocolError
import org.dmfs.httpessentials.exceptions.ProtocolException
import org.dmfs.oauth2.client.OAuth2AccessToken
import org.dmfs.oauth2.client.errors.TokenRequestError

import timber.log.Timber

/**
 * This implements Android's [AbstractAccountAuthenticator]
 *
 * It hands out OAuth2 access tokens to the Android system and, when an account is added,
 * the intent of the login flow.
 */
class Authenticator(
    context: Context?,
    private val encryptHelper: EncryptHelper,
    private val moduleAdapter: AuthenticationModuleAdapter,
    private val accountManager: AccountManager,
    private val oAuth2AuthenticatorFactory: OAuth2AuthenticatorFactory,
    private val androidSystemAccountManager: android.accounts.AccountManager
) : AbstractAccountAuthenticator(context) {

    override fun getAuthTokenLabel(authTokenType: String): String {
        throw UnsupportedOperationException()
    }

    override fun getAuthToken(
        response: AccountAuthenticatorResponse,
        account: Account,
        authTokenType: String,
        loginOptions: Bundle
    ): Bundle {
        return runCatching {
            // Only callers running under this app's own UID are served; any other UID fails with
            // code 6. If the options bundle has no caller UID key, getInt reads it as 0.
            if (loginOptions.getInt(AndroidAccountManager.KEY_CALLER_UID) != Process.myUid()) {
                Timber.e(
                    "Auth token request from unauthorized uid %d", loginOptions.getInt(AndroidAccountManager.KEY_CALLER_UID)
                )
                throw AuthenticationException(6, "Calling process UID not authorized to get auth token.")
            }

            // Maps the system Account to the app's stored account and wraps it as Account2; when
            // nothing matches, the request fails with code 7.
            val storedAccount =
                accountManager.preferencesInterface.getAccountByAndroidAccount(account)?.let(::Account2)
                    ?: throw AuthenticationException(7, "No matching account found")

            // The stored account's brand value chooses which OAuth2 authenticator handles the
            // refresh.
            val authenticator = oAuth2AuthenticatorFactory.getOauth2Authenticator(storedAccount.brand.value)

            val refreshToken = getOAuthRefreshToken(account)
            moduleAdapter.addBreadCrumb("Loaded current oAuth2 refresh token", "Authentication")

            // The requested authTokenType is passed on as the client id of the refresh request.
            val accessToken = refreshAccessToken(account, authTokenType, refreshToken, authenticator)
            moduleAdapter.addBreadCrumb("Loaded new oAuth2 access token", "Authentication")

            buildBundle(account, accessToken.accessToken().toString(), accessToken.expirationDate().timestamp)
        }.getOrElse { exception ->
            if (exception !is AuthenticationException) throw exception
            // Only an AuthenticationException reaches this point, because any other throwable is
            // rethrown on the line above and reaches the caller as an exception instead of an
            // error bundle.
            Timber.e(exception)
            moduleAdapter.addBreadCrumb("Failed to provide access token, " + exception.message, "Authentication")

            // The error result puts the exception's code and message under the platform's error
            // keys; for example, a foreign UID yields code 6 with its message.
            Bundle()
                .apply { putInt(AndroidAccountManager.KEY_ERROR_CODE, exception.errorCode.toInt()) }
                .apply { putString(AndroidAccountManager.KEY_ERROR_MESSAGE, exception.message) }
        }
    }

    /**
     * Exchanges the refresh token for a new access token and maps each failure to an
     * AuthenticationException code. Token request errors become 9, IO errors and ProtocolError
     * become 3, ProtocolException becomes 5, and security errors become 9. Any other throwable
     * propagates unchanged. The when branches are tested from top to bottom, so a throwable that
     * fits several types takes the first match.
     */
    @Throws(AuthenticationException::class, EncryptionKeyManager.KeySaveFailedException::class)
    fun refreshAccessToken(
        account: Account,
        clientId: String,
        refreshToken: String,
        authenticator: OAuth2Authenticator
    ): OAuth2AccessToken = kotlin.runCatching {
        val token = authenticator.getAccessToken(refreshToken, clientId)
        // When the response carries a new refresh token, it is encrypted and stored before
        // returning, so the next getAuthToken call reads it. Without a new token, the stored one
        // is kept.
        if (token.hasRefreshToken()) {
            androidSystemAccountManager.setUserData(
                account, KEY_REFRESH_TOKEN,
                encryptHelper.encryptBase64Unsafe(token.refreshToken().toString())
            )
            moduleAdapter.addBreadCrumb("Saved new refresh token", "Authentication")
        }
        token
    }.getOrElse { throwable ->
        when (throwable) {
            is TokenRequestError -> {
                // An INVALID_GRANT description is only logged as a warning rather than an error;
                // code 9 is thrown either way, with the message and description joined by a colon.
                if (throwable.description()?.contains("Perm.INVALID_GRANT") == true) {
                    Timber.w(
                        "TokenRequestError while refreshing an access token. Refresh token is invalid:  %s:%s",
                        throwable.message,
                        throwable.description()
                    )
                } else {
                    Timber.e(throwable, "TokenRequestError while refreshing an access token")
                }
                throw AuthenticationException(
                    9,
                    "${throwable.message}:${throwable.description()}"
                )
            }

            is IOException -> {
                Timber.e(throwable, "Error while refreshing an access token")
                throw AuthenticationException(
                    3,
                    "Failed with ${throwable::class.simpleName}: ${throwable.message}"
                )
            }

            is ProtocolError -> {
                Timber.e(throwable, "Error while refreshing an access token")
                throw AuthenticationException(
                    3,
                    "Failed with ${throwable::class.simpleName}: ${throwable.message}"
                )
            }

            is ProtocolException -> {
                Timber.e(throwable, "Error while refreshing an access token")
                throw AuthenticationException(
                    5,
                    "Failed with ${throwable::class.simpleName}: ${throwable.message}"
                )
            }

            is GeneralSecurityException -> {
                // A security failure gets the same code 9 and NOT_DECIPHERABLE text that
                // getOAuthRefreshToken uses when decryption fails.
                Timber.e(throwable, "Error while storing the new refresh token")
                throw AuthenticationException(
                    9,
                    "invalid_grant: Perm.NOT_DECIPHERABLE ${throwable.message}"
                )
            }

            else -> throw throwable
        }
    }

    /**
     * Reads the encrypted refresh token from the system account's user data and decrypts it. Every
     * failure here is code 9 with an invalid_grant message.
     */
    @Throws(AuthenticationException::class)
    fun getOAuthRefreshToken(account: Account): String =
        androidSystemAccountManager
            .getUserData(account, KEY_REFRESH_TOKEN)
            .run {
                when {
                    // The cleared marker is checked first, and the comparison is written with the
                    // constant on the left, so it also works when the stored value is null.
                    REFRESH_TOKEN_CLEARED == this ->
                        throw AuthenticationException(9, "invalid_grant: Refresh token cleared")

                    this == null ->
                        throw AuthenticationException(9, "invalid_grant: Refresh token null before decryption")

                    else -> kotlin.runCatching { encryptHelper.decryptBase64Unsafe(this) }
                        .getOrElse { exception ->
                            Timber.e(exception, "decrypt token problem ")
                            // runCatching catches any throwable from decryption, not only security
                            // errors, and each one becomes code 9 with NOT_DECIPHERABLE.
                            throw AuthenticationException(
                                9,
                                "invalid_grant: Perm.NOT_DECIPHERABLE ${exception.message}"
                            )
                        }
                }
            }

    companion object {
        /**
         * Builds the success result from the account's name and type, the token (which may be
         * null) and the expiry, stored under the custom expiry key.
         */
        @JvmStatic
        fun buildBundle(
            account: Account,
            token: String?,
            expiresAt: Long
        ): Bundle = Bundle().apply {
            putString(AndroidAccountManager.KEY_ACCOUNT_NAME, account.name)
            putString(AndroidAccountManager.KEY_ACCOUNT_TYPE, account.type)
            putString(AndroidAccountManager.KEY_AUTHTOKEN, token)
            putLong(KEY_CUSTOM_TOKEN_EXPIRY, expiresAt)
        }.also {
            Timber.i("Deliver token for %s", account)
        }
    }

    /**
     * Reports false for any requested feature list, including an empty one.
     */
    override fun hasFeatures(response: AccountAuthenticatorResponse, account: Account, features: Array<String>): Bundle =
        Bundle().apply { putBoolean(AndroidAccountManager.KEY_BOOLEAN_RESULT, false) }

    override fun editProperties(response: AccountAuthenticatorResponse, accountType: String): Bundle {
        throw UnsupportedOperationException()
    }

    override fun confirmCredentials(
        response: AccountAuthenticatorResponse, account: Account, bundle: Bundle
    ): Bundle {
        throw UnsupportedOperationException()
    }

    override fun updateCredentials(
        response: AccountAuthenticatorResponse, account: Account, authTokenType: String, bundle: Bundle
    ): Bundle {
        throw UnsupportedOperationException()
    }

    /**
     * No login runs here; the result only carries the module's login activity intent for the
     * system to launch.
     */
    override fun addAccount(
        response: AccountAuthenticatorResponse,
        accountType: String,
        authTokenType: String?,
        requiredFeatures: Array<String>?,
        options: Bundle
    ): Bundle = Bundle().apply { putParcelable(AndroidAccountManager.KEY_INTENT, moduleAdapter.getLoginActivityIntent()) }
}

/**
 * The same user-data key is used for reading the encrypted refresh token and for writing a rotated
 * one.
 */
private const val KEY_REFRESH_TOKEN = "refresh_token"

// The platform reads a custom token expiry under this key (AccountManager keeps it hidden).
private const val KEY_CUSTOM_TOKEN_EXPIRY = "android.accounts.expiry"
/**
 * A stored value equal to this marker is treated as having no refresh token, before any decryption
 * is tried.
 */
private const val REFRESH_TOKEN_CLEARED = "cleared_token"
