/*
 * Collects the current provider's top app bar state flow and reports each state's selection flag
 * to the callback.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.modern

import androidx.compose.runtime.MutableState
import com.meltarix.portal.android.onlinestorage.homescreen.TopAppBarStateProvider

internal suspend fun collectTopAppBarSelection(
    topAppBarStateProvider: MutableState<TopAppBarStateProvider?>,
    onHasSelectionChanged: ((Boolean) -> Unit)?
) {
    // The provider is read once, and a null provider returns without collecting anything.
    topAppBarStateProvider.value
        ?.topAppBarState
        ?.collect(TopAppBarSelectionCollector(onHasSelectionChanged))
}
