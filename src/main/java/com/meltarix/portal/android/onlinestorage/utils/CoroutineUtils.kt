/*
 * Runs a block and wraps its value or exception in a Result, but rethrows coroutine cancellation
 * so it still propagates.
 */
package com.meltarix.portal.android.onlinestorage.utils

import java.util.concurrent.CancellationException

import kotlinx.coroutines.TimeoutCancellationException

suspend inline fun <R> runSuspendCatching(block: () -> R): Result<R> {
    return try {
        Result.success(block())
    } catch (e: TimeoutCancellationException) {
        Result.failure(e)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
