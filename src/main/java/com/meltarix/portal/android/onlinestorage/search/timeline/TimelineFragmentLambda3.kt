package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.recyclerview.widget.GridLayoutManager

class TimelineFragmentLambda3(
    private val fragment: TimelineFragment,
)
    : Function1<Void?, Unit>
{
    /**
     * Only a saved position of exactly 0 forces a scroll to the top. A null position leaves
     * scrolling untouched.
     */
    override fun invoke(v: Void?) {
        val previousScrollPosition = fragment.previousScrollPosition
        var length = false
        if (previousScrollPosition != null) {
            if (previousScrollPosition.position == 0) {
                length = true
            }
        }
        if (length) {
            // This expects a GridLayoutManager; any other layout manager throws here.
            val layoutManager = fragment.recyclerView.layoutManager
            (layoutManager as GridLayoutManager).scrollToPositionWithOffset(0, 0)
        }
    }
}
