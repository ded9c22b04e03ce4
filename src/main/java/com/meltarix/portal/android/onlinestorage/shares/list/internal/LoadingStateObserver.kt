/*
 * Mirrors the list's loading state in the UI. On a network error it shows either a failure message
 * or the list, depending on whether the adapter holds any shares.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal

import android.view.View

import androidx.lifecycle.Observer

import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.shares.list.LoadingState

class LoadingStateObserver(val fragment: InternalSharesFragment) : Observer<LoadingState> {

    override fun onChanged(value: LoadingState) {
        // The spinner is on only during network loading; any other state turns it off.
        fragment.swipeRefreshView.setRefreshing(value == LoadingState.NETWORK_LOADING)
        // Other states only update the spinner and leave empty-state and list visibility
        // unchanged.
        if (value == LoadingState.NETWORK_ERROR) {
            val empty = fragment.adapter.shares.isEmpty()
            // With shares already present, the error keeps the list visible and the empty-state
            // view hidden.
            if (empty) {
                fragment.emptyStateViewManager.showState(R.string.cloud_content_load_failure)
            }
            fragment.emptyStateViewManager.setVisible(empty)
            fragment.recyclerView.visibility = if (empty) View.GONE else View.VISIBLE
        }
    }
}
