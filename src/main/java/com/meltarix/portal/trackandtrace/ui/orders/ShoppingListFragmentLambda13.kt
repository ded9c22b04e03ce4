package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.android.mail.trackandtrace.paging.NetworkState
import timber.log.Timber

class ShoppingListFragmentLambda13(
    val fragment: ShoppingListFragment
) : Function1<NetworkState, Unit> {
    override fun invoke(state: NetworkState): Unit {
        val networkState = state
        Timber.v("NetworkState %s", networkState)
        val recyclerViewAdapter = fragment.shoppingListAdapter
        if (recyclerViewAdapter != null) {
            val previousState = recyclerViewAdapter.networkState
            // Read the row flag before assigning the new state, so a change in the row's presence
            // can be detected.
            val hadNetworkStateRow = recyclerViewAdapter.hasNetworkStateRow()
            recyclerViewAdapter.networkState = networkState
            val hasNetworkStateRow = recyclerViewAdapter.hasNetworkStateRow()
            // When the state row appears or disappears, the list needs an insert or remove notice
            // rather than a change notice.
            if (hadNetworkStateRow != hasNetworkStateRow) {
                if (hadNetworkStateRow) {
                    recyclerViewAdapter.notifyItemRemoved(recyclerViewAdapter.itemCount)
                } else {
                    recyclerViewAdapter.notifyItemInserted(recyclerViewAdapter.itemCount)
                }
            } else if (hasNetworkStateRow && previousState != networkState) {
                // The row stayed visible but its state differs, so the last position, where the
                // row sits, is rebound.
                recyclerViewAdapter.notifyItemChanged(recyclerViewAdapter.itemCount - 1)
            }
        }
    }
}
