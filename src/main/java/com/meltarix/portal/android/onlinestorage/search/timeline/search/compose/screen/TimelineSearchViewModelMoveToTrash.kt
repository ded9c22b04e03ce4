/*
 * Moves resources to the trash, refreshing the screen after success and reporting any error,
 * timeouts included, otherwise.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException

suspend fun TimelineSearchViewModel.runMoveToTrash(resources: ArrayList<Resource>) {
    // Timeouts count as failures, any other cancellation is passed on.
    val result = try {
        // Any exception from the repository call becomes a failure passed to reportError; only
        // non-timeout cancellation escapes this function.
        resourceRepository.moveToTrashWithIoContext(resources)
        Result.success(Unit)
    } catch (e: TimeoutCancellationException) {
        Result.failure(e)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
    result
        .onSuccess { refresh() }
        .onFailure { reportError(it) }
}
