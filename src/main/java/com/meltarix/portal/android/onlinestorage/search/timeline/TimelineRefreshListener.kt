/*
 * Turns a swipe-to-refresh gesture on the timeline into a photo timeline reload through the
 * fragment's view model.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class TimelineRefreshListener(
    private val fragment: TimelineFragment,
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.timelineViewModel.reloadPhotoTimeline()
    }
}
