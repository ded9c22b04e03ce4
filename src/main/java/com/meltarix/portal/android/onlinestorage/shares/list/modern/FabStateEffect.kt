/*
 * Forwards the FAB state flow of the current provider to a FabStateCollector, and suspends while
 * that flow is being collected.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.modern

import androidx.compose.runtime.MutableState
import com.meltarix.portal.android.onlinestorage.homescreen.fab.FabStateProvider
import com.meltarix.portal.android.onlinestorage.shares.list.modern.model.NewShares

internal suspend fun collectFabState(
    fabStateProvider: MutableState<FabStateProvider?>,
    onAction: (NewShares.Action) -> Unit
) {
    // The provider is read only once, so a provider set later is not picked up, and a null
    // provider returns at once.
    fabStateProvider.value
        ?.fabState
        ?.collect(FabStateCollector(onAction))
}
