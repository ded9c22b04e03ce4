/*
 * Collects toolbar events only while the fragment view is RESUMED; repeatOnLifecycle cancels
 * collection on pause and starts a fresh block on each resume.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ResumedLifecycleBlock(
    private val fragment: ShoppingListFragment
) {
    suspend fun run() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ToolbarEventsCollectionBlock(fragment).run()
        }
    }
}
