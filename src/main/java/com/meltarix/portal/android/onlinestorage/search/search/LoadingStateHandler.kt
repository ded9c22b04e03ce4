/*
 * Maps each search loading state onto the fragment's views. It decides whether the result list
 * stays visible or the empty-state view replaces it, picks that view's message, and drives the
 * pull-to-refresh spinner.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import android.view.View
import androidx.annotation.StringRes
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.EmptyStateAnimation
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.search.LoadingState

class LoadingStateHandler(private val fragment: SearchFragment) : Function1<LoadingState, Unit> {

    override fun invoke(state: LoadingState) {
        // Because && binds tighter than ||, data is kept for DONE, or for LOADING while the
        // adapter already holds items. For example, a refresh over 3 results keeps the list, but a
        // first load over 0 items shows the loading message.
        val keepCurrentData = state is LoadingState.DONE || state is LoadingState.LOADING && !fragment.adapter.items.isEmpty()

        // The message is computed for every state but shown only when data is not kept.
        @StringRes val message: Int = when (state) {
            is LoadingState.Error -> R.string.cloud_content_load_failure
            is LoadingState.LOADING -> R.string.cloud_txt_loading
            LoadingState.EMPTY -> R.string.cloud_search_no_results
            else -> R.string.cloud_search_empty_string
        }

        if (!keepCurrentData) {
            // Only EMPTY adds the search animation; errors and loading show text alone.
            if (state == LoadingState.EMPTY) {
                fragment.emptyStateViewManager.showState(
                    message,
                    animation = EmptyStateAnimation.LottieAnimation(R.raw.cloud_empty_state_search, false)
                )
            } else {
                fragment.emptyStateViewManager.showState(message)
            }
        }

        fragment.emptyStateViewManager.setVisible(!keepCurrentData)
        fragment.recyclerView.visibility = if (keepCurrentData) View.VISIBLE else View.GONE
        // The spinner runs in LOADING even while the old list stays visible.
        fragment.swipeRefreshView.isRefreshing = state is LoadingState.LOADING
    }
}
