package com.meltarix.portal.android.onlinestorage.shares.list.modern

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.filterNotNull
import com.meltarix.portal.android.onlinestorage.homescreen.fab.FabActionProvider
import com.meltarix.portal.android.onlinestorage.shares.list.modern.model.NewShares

internal suspend fun collectFabAction(
    fabActionProvider: MutableState<FabActionProvider?>,
    onAction: (NewShares.Action) -> Unit
) {
    // Emits the current provider, then each changed one; values equal to the previous and no
    // provider at all are skipped.
    snapshotFlow { fabActionProvider.value }.filterNotNull().collect(FabActionCollector(onAction))
}
