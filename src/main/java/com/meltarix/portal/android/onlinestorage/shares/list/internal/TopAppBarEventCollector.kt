/*
 * A flow collector that maps a select-all top app bar event to selecting every item, and ignores
 * all other events.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal

import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent
import kotlinx.coroutines.flow.FlowCollector

internal class TopAppBarEventCollector(
    private val fragment: InternalSharesFragment
) : FlowCollector<TopAppBarEvent> {

    override suspend fun emit(event: TopAppBarEvent) {
        // Events that arrive while the fragment is not shown to the user are dropped rather than
        // queued.
        if (fragment.isShownToUser) {
            when (event) {
                is TopAppBarEvent.Cloud.SelectAll -> fragment.performAllItemsSelection()
                // Only select-all applies to the shares list.
                else -> Unit
            }
        }
    }
}
