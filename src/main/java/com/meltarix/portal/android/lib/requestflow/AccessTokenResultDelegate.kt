/*
 * Turns an AccountManager result Bundle into an AccessToken, or into an exception when the bundle
 * carries no token.
 */
package com.meltarix.portal.android.lib.requestflow

import java.time.Clock
import android.accounts.AccountManager
import android.accounts.AuthenticatorException
import android.os.Bundle
import java.io.IOException

object AccessTokenResultDelegate {
    private const val EXPIRES_ACCOUNT_MANAGER_KEY = "android.accounts.expiry"
    const val ERROR_CODE_KEY = "errorCode"
    const val ERROR_MESSAGE_KEY = "errorMessage"
    const val AUTH_TOKEN_KEY = "authtoken"
    /**
     * Computed as 2*60*60*1000 = 7,200,000 ms; with a clock at 1,000 ms and no expiry in the
     * bundle, the token expires at 7,201,000.
     */
    private const val TOKEN_DURATION_IN_MILLIS = (2 * 60 * 60 * 1000).toLong()

    @Throws(AuthenticatorException::class, IOException::class)
    fun parseAccessToken(resultBundle: Bundle, clock: Clock?): AccessToken {
        val token = resultBundle.getString(AUTH_TOKEN_KEY)
        return if (token.isNullOrEmpty()) {
            // Only a positive error code selects a mapped exception; a missing key reads as -1
            // and, like zero or a negative code, ends in the generic empty-token IOException.
            if (resultBundle.getInt(ERROR_CODE_KEY, -1) > 0) {
                val errorCode = resultBundle.getInt(ERROR_CODE_KEY)
                val errorMessage =
                    resultBundle.getString(ERROR_MESSAGE_KEY)
                // Network errors become IOException, while invalid responses and any other
                // positive code become AuthenticatorException. Unsupported operations and bad
                // arguments become the matching unchecked exceptions, and the bundle's message,
                // possibly null, is passed through.
                when (errorCode) {
                    AccountManager.ERROR_CODE_NETWORK_ERROR -> {
                        throw IOException(errorMessage)
                    }
                    AccountManager.ERROR_CODE_INVALID_RESPONSE -> {
                        throw AuthenticatorException(errorMessage)
                    }
                    AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION -> {
                        throw UnsupportedOperationException(errorMessage)
                    }
                    AccountManager.ERROR_CODE_BAD_ARGUMENTS -> {
                        throw IllegalArgumentException(errorMessage)
                    }
                    else -> throw AuthenticatorException(errorMessage)
                }
            } else {
                throw IOException("unknown behavior, auth token is empty")
            }
        } else {
            // If the bundle has no expiry, the token is treated as valid for two hours from
            // the passed clock, or System.currentTimeMillis() when no clock is given.
            val expirationTimeMillisUnixEpoch = resultBundle.getLong(
                EXPIRES_ACCOUNT_MANAGER_KEY,
                (clock?.millis() ?: System.currentTimeMillis()) + TOKEN_DURATION_IN_MILLIS
            )
            AccessToken(token, expirationTimeMillisUnixEpoch)
        }
    }

}
