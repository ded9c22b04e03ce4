/*
 * Deletes one search suggestion from an account's history on the I/O context, then reloads the
 * suggestions on success or reports the error on failure.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.search.timeline.search.Suggestion
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.runInterruptible

suspend fun TimelineSearchViewModel.runDeleteSuggestion(accountId: AccountId, suggestion: Suggestion) {
    // Timeouts count as failures, any other cancellation is passed on.
    val result = try {
        // runInterruptible runs the blocking history rewrite in ioContext, and cancelling the
        // coroutine interrupts that thread.
        runInterruptible(ioContext, TimelineSearchViewModelDeleteSuggestionExternalSyntheticLambda0(this, accountId, suggestion))
        Result.success(Unit)
    } catch (e: TimeoutCancellationException) {
        // Must stay ahead of the CancellationException branch: TimeoutCancellationException
        // extends it and would otherwise be rethrown.
        Result.failure(e)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
    result
        .onSuccess {
            loadSuggestions()
        }
        .onFailure {
            reportError(it)
        }
}
