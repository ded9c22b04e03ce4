/*
 * Turns a RequestException into a QueueException based on the type of its wrapped throwable.
 * handleRequestException throws the result; convertRequestException returns it so callers can
 * throw it or pass it on.
 */
package com.meltarix.portal.commands

import com.fasterxml.jackson.module.kotlin.KotlinInvalidNullException
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.mailsync.exception.NoNetworkCommandException
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import java.io.IOException

object NetworkCommandHelper {

    @JvmStatic
    @Throws(QueueException::class)
    fun handleRequestException(e: RequestException) {
        throw convertRequestException(e)
    }

    @JvmStatic
    fun convertRequestException(e: RequestException): QueueException {
        // Branches on e.throwable, not on e. An IOException yields NoNetworkCommandException,
        // LoginException is the only case given false, and every branch keeps e as the cause.
        return when (e.throwable) {
            is KotlinInvalidNullException -> QueueException(e.message, true, e)
            is IOException -> NoNetworkCommandException("IO exception", true, e)
            is LoginException -> QueueException(e.message, false, e)
            else -> QueueException(e.message, true, e)
        }
    }
}
