/*
 * Feeds toolbar view model events to a ToolbarEventCollector; run suspends until the flow ends or
 * is cancelled.
 */
package com.meltarix.portal.trackandtrace.ui.orders

class ToolbarEventsCollectionBlock(
    private val fragment: ShoppingListFragment
) {
    suspend fun run() {
        fragment
            .toolbarViewModel
            .toolbarEvents
            .collect(ToolbarEventCollector(fragment))
    }
}
