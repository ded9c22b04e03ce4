package com.meltarix.portal.android.onlinestorage.shares.list.modern

import com.meltarix.portal.android.onlinestorage.homescreen.fab.FabState
import com.meltarix.portal.android.onlinestorage.shares.list.modern.model.NewShares
import kotlinx.coroutines.flow.FlowCollector

/**
 * Concrete object responsible for updating the state of fabState in [NewShares.State]
 */
internal class FabStateCollector(
    private val onAction: (NewShares.Action) -> Unit
) : FlowCollector<FabState> {
    /**
     * Each emitted FabState is forwarded unchanged as an UpdateFabState action.
     */
    override suspend fun emit(value: FabState) {
        onAction(NewShares.Action.UpdateFabState(value))
    }
}
