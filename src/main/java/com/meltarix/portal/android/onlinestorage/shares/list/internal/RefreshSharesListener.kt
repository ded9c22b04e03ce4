/*
 * Links swipe-to-refresh to the view model's reload; the loading-state observer turns the spinner
 * off.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RefreshSharesListener(val fragment: InternalSharesFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.internalSharesViewModel.refreshShares()
    }
}
