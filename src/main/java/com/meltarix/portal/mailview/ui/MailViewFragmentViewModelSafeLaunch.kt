/*
 * Runs a suspending block in the receiver scope and swallows its exceptions, except cancellation,
 * which is rethrown.
 */
package com.meltarix.portal.mailview.ui

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

private suspend fun CoroutineScope.safeLaunch(
        debugMessage: String? = null,
        errorHandler: ((Throwable) -> Unit)? = null,
        block: suspend CoroutineScope.() -> Unit
) {
    try {
        block()
    } catch (cancellationException: CancellationException) {
        // Cancellation has to reach the coroutine machinery unchanged
        throw cancellationException
    } catch (exception: Exception) {
        // With a debug message, the exception is logged at debug level and the handler is skipped.
        // Otherwise the handler runs, and error logging happens only when there is no handler.
        debugMessage?.apply {
            Timber.d(exception, this)
        } ?: errorHandler?.invoke(exception) ?: Timber.e(exception)
    }
}
