/*
 * Feeds the toolbar's one-inbox dropdown states to the fragment's top app bar, collecting only
 * while the fragment lifecycle is at least CREATED.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

class OneInboxStateBlock(
    private val fragment: ShoppingListFragment
) {
    suspend fun run() {
        fragment
            .toolbarViewModel
            .oneInboxState
            .flowWithLifecycle(fragment.lifecycle, Lifecycle.State.CREATED)
            .collect(OneInboxStateCollector(fragment))
    }
}
