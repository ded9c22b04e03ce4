/*
 * Maps a failed network request onto a QueueException, using the wrapped throwable to decide
 * whether the queue element is a permanent failure or may be retried later.
 */
package com.meltarix.portal.android.mail.mailsync.exception

import com.fasterxml.jackson.module.kotlin.KotlinInvalidNullException
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException

import java.io.IOException

object NetworkCommandHelper {

    @JvmStatic
    fun convertRequestException(requestException: RequestException): QueueException {
        val throwable = requestException.throwable

        return when {
            // A Kotlin null-check failure from Jackson means the response could not be mapped, so
            // it is permanent.
            throwable is KotlinInvalidNullException ->
                QueueException(requestException.message, true, requestException)
            throwable is IOException -> {
                // treat it as a no network exception to try again later
                // with the same conditions
                NoNetworkCommandException("IO exception", false, requestException)
            }
            // Login failures stay retryable.
            throwable is LoginException ->
                QueueException(requestException.message, false, requestException)
            else ->
                QueueException(requestException.message, true, requestException)
        }
    }
}
