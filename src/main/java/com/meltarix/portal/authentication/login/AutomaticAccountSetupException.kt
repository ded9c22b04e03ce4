/*
 * Wraps a login or account setup failure and derives an integer errorType from its cause. The
 * cause constructor checks types in branch order, and the first match wins; the other two
 * constructors pass no cause and leave the code to the caller. reason prefers a token error's
 * description and otherwise gives errorType as text.
 */
package com.meltarix.portal.authentication.login

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.lib.oauth2.exceptions.OAuth2LoginException

import java.io.IOException
import java.security.GeneralSecurityException
import java.security.cert.CertificateException

import javax.net.ssl.SSLHandshakeException

import org.dmfs.httpessentials.exceptions.ProtocolError
import org.dmfs.httpessentials.exceptions.ProtocolException
import org.dmfs.httpessentials.exceptions.ServerErrorException
import org.dmfs.oauth2.client.errors.TokenRequestError

import timber.log.Timber

class AutomaticAccountSetupException : CommandException {
    // Numeric error category derived from the cause.
    var errorType: Int = 0

    constructor(cause: Exception) : super(cause) {
        errorType = when (cause) {
            is LoginException -> {
                when {
                    // Example: status 0 with reason 21 gives 4, status 0 with reason 20 gives 0,
                    // and anything else gives 15.
                    cause.status.toInt() == 0 && cause.reason == 21 -> 4
                    cause.status.toInt() == 0 && cause.reason == 20 -> 0
                    else -> 15
                }
            }
            is OAuth2LoginException -> {
                14
            }
            is IOException -> {
                // SSLHandshakeException is an IOException, so it lands here: with a
                // CertificateException as its own cause it gives 7, otherwise 6; other
                // IOExceptions give 1.
                if (cause is SSLHandshakeException) {
                    if (cause.cause is CertificateException) {
                        7
                    } else {
                        6
                    }
                } else {
                    1
                }
            }
            is ProtocolError -> {
                Timber.w(cause, "Error while login into oAuth")
                when (cause) {
                    is TokenRequestError -> {
                        // For example "Perm.IP_BLOCKED" gives 10; a null or unlisted description,
                        // or another ProtocolError, gives 12.
                        when (cause.description()) {
                            "Perm.ACCOUNT_NOT_FOUND_OR_PASSWORD_WRONG" -> 0
                            "Perm.IP_BLOCKED" -> 10
                            "Perm.ACCOUNT_LOCKED" -> 4
                            else -> 12
                        }
                    }
                    else -> 12
                }
            }
            is ProtocolException -> {
                if (cause is ServerErrorException) {
                    11
                } else {
                    13
                }
            }
            is GeneralSecurityException -> {
                Timber.w(cause, "GeneralSecurityException while login into oAuth")
                3
            }
            else -> {
                3
            }
        }
    }

    /**
     * errorType stays 0; PerformLoginUseCaseImpl sets it to 5 afterwards.
     */
    constructor()

    constructor(errorType: Int) : super() {
        this.errorType = errorType
    }

    /**
     * Only the cause constructor can make cause a TokenRequestError, so the other constructors,
     * which pass no cause, yield errorType as text, e.g. "5".
     */
    val reason: String
        get() = when (val cause = this.cause) {
            is TokenRequestError -> {
                cause.description() ?: errorType.toString()
            }
            else -> {
                errorType.toString()
            }
        }

    override fun toString(): String {
        return "AutomaticAccountSetupException(errorType=$errorType)"
    }
}
