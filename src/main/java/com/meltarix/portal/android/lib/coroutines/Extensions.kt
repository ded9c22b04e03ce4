/*
 * Passes a Result through unchanged unless its failure is a CancellationException, which is
 * rethrown instead.
 */
package com.meltarix.portal.android.lib.coroutines

import java.util.concurrent.CancellationException

/**
 * Cancellation exceptions are transparently rethrown
 */
internal inline fun <T: Any?> Result<T>.cancellable(): Result<T> = onFailure {
    if (it is CancellationException) throw it
}
