/*
 * Maps the legacy status header to a known authentication error and turns that error into a
 * LoginException. from returns null for a null or blank header, the matching constant for 20 or
 * 21, and UNKNOWN for any other number or unparseable text.
 */
package com.meltarix.portal.authentication.login.legacy.personalagentcontextlocation

import com.meltarix.portal.android.lib.LoginException
import timber.log.Timber

internal enum class LegacyAuthenticationError(val code: Int) {
    INVALID_AUTHENTICATION(20),
    USER_LOCKED(21),
    UNKNOWN(1);

    fun asLoginException(): LoginException {
        return when (this) {
            // Invalid authentication and a locked user both use 0 as the first argument and
            // unknown uses 1, each passing its own code second; for example, USER_LOCKED gives
            // LoginException(0, 21).
            INVALID_AUTHENTICATION -> LoginException(0, code)
            USER_LOCKED -> LoginException(0, code)
            UNKNOWN -> LoginException(1, code)
        }
    }

    companion object {
        fun from(statusHeader: String?): LegacyAuthenticationError? = when {
            statusHeader.isNullOrBlank() -> null
            else -> try {
                statusHeader.toInt()
            } catch (e: NumberFormatException) {
                Timber.i(e, "Could not parse status header")
                -1
            }.let { statusCode ->
                when (statusCode) {
                    INVALID_AUTHENTICATION.code -> INVALID_AUTHENTICATION
                    USER_LOCKED.code -> USER_LOCKED
                    else -> UNKNOWN
                }
            }
        }
    }
}
