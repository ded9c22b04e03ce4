package com.meltarix.portal.util

import android.accounts.AuthenticatorException
import java.util.concurrent.CancellationException

object ExceptionUtil {

    /**
     * This check is done to check if we have a certain authentication request
     * that we want to exclude from logging.
     * @param e exception to check
     */
    private fun isInvalidGrantException(e: Exception): Boolean {
        // A null message counts as no match, so an AuthenticatorException without a message is
        // still logged.
        return e is AuthenticatorException && e.message?.contains("Perm.INVALID_GRANT") ?: false
    }

    /**
     * Check if an exception is the result of cancelled coroutine job
     */
    fun isCancellationException(throwable: Throwable) = throwable is CancellationException

    /**
     * Will indicate if an exception should be logged.
     */
    fun shouldBeLogged(e: Exception) = !isInvalidGrantException(e) && !isCancellationException(e)
}
