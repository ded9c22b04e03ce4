/*
 * Routes top app bar events from the fragment's host to a TopAppBarEventCollector while the
 * fragment is at least CREATED.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

class TopAppBarEventsBlock(
    private val fragment: ShoppingListFragment
) {
    suspend fun run() {
        // Returns at once if there is no host or it gives no event flow.
        val topAppBarEvents = fragment
            .topAppBarHost
            ?.getTopAppBarEvents()
            ?: return
        topAppBarEvents
            .flowWithLifecycle(fragment.lifecycle, Lifecycle.State.CREATED)
            .collect(TopAppBarEventCollector(fragment))
    }
}
