/*
 * Passes create and rename dialog results, tagged for this view model, from the view model's event
 * bus to the fragment while the calling coroutine runs.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.reactive.asFlow
import timber.log.Timber

suspend fun ExplorerFragment.collectResourceNameDialogEvents() {
    // LATEST backpressure and collectLatest drop older results when handling lags. An error is
    // logged and ends the collection.
    viewModel.containerEvents.resourceNameDialogEventBus
        .getEvents(viewModel.dialogEventBusTag)
        .toFlowable(BackpressureStrategy.LATEST)
        .asFlow()
        .catch { throwable -> Timber.e(throwable, "Resource create or rename events failed") }
        .collectLatest { result -> handleResourceNameDialogResult(result) }
}
