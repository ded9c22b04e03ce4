/*
 * Adapts a flow of FAB action providers into screen actions by wrapping each emitted provider in
 * UpdateFabActionProvider and passing it to the callback as it arrives.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.modern

import com.meltarix.portal.android.onlinestorage.homescreen.fab.FabActionProvider
import com.meltarix.portal.android.onlinestorage.shares.list.modern.model.NewShares
import kotlinx.coroutines.flow.FlowCollector

class FabActionCollector(private val onAction: (NewShares.Action) -> Unit) : FlowCollector<FabActionProvider> {

    override suspend fun emit(value: FabActionProvider) {
        onAction(NewShares.Action.UpdateFabActionProvider(value))
    }
}
