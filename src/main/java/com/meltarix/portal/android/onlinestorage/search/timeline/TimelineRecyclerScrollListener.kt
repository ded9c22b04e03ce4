package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.Scroll

class TimelineRecyclerScrollListener(
    val fragment: TimelineFragment,
    val gridLayoutManager: TimelineGridLayoutManager,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
    ) {
        // position is -1 if recyclerview has no items yet (not inited yet)
        // we do not want an inconsistent state, ignore in this case
        val position = gridLayoutManager.findFirstVisibleItemPosition()
        if (position == -1) {
            return
        }
        // Every call that gets past the -1 check is forwarded, including calls where dy is 0.
        fragment.timelineViewModel.timelineDataSource.scrollEventsEmitter.offer(Scroll(position, dy))

        // onScrolled also fires with dy of 0 after a layout change, so only real movement marks
        // the scroll as tracked.
        if (!fragment.scrollPixelTracked && dy != 0) {
            // Remember that the user has scrolled.
            fragment.scrollPixelTracked = true
        }
    }
}
