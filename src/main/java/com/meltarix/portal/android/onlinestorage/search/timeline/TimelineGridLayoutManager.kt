package com.meltarix.portal.android.onlinestorage.search.timeline

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager

class TimelineGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    // Stretches the last child to the full width of the layout manager.
    override fun getChildAt(index: Int): View? {
        return if (index == childCount - 1) {
            // The right edge is rewritten on every lookup of the last index, not only during
            // layout; other indices pass through unchanged.
            super.getChildAt(index)?.apply { right = this@TimelineGridLayoutManager.width }
        } else {
            super.getChildAt(index)
        }
    }
}
