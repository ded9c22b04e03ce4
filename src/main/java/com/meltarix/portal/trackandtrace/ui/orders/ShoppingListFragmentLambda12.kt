package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.android.mail.trackandtrace.paging.NetworkState
import com.meltarix.portal.mail.R
import timber.log.Timber

class ShoppingListFragmentLambda12(
    val fragment: ShoppingListFragment
) : Function1<NetworkState, Unit> {
    override fun invoke(state: NetworkState): Unit {
        var networkState = state
        Timber.v("RefreshState %s", networkState)
        // Branches on the status ordinal: 0 shows the refresh spinner, 1 hides it, and 2 hides it
        // and reports the error by snackbar and log. Reordering the status enum changes this
        // mapping.
        when (networkState.status.ordinal) {
            0 -> {
                val pullToRefreshView = fragment.pullToRefreshView
                pullToRefreshView.setRefreshing(true)
            }
            1 -> {
                val pullToRefreshView = fragment.pullToRefreshView
                pullToRefreshView.setRefreshing(false)
            }
            2 -> {
                val pullToRefreshView = fragment.pullToRefreshView
                pullToRefreshView.setRefreshing(false)
                fragment.showSnackBar(R.string.my_orders_error_loading_order)
                Timber.e(networkState.throwable, "Error while loading")
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
