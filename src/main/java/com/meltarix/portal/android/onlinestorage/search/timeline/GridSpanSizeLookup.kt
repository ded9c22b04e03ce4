/*
 * Gives section headers and footers a whole row of the timeline grid and every other item a single
 * cell.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.recyclerview.widget.GridLayoutManager
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem

internal class GridSpanSizeLookup(
    private val fragment: TimelineFragment,
    private val gridLayoutManager: TimelineGridLayoutManager,
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val item = fragment.adapterTimeline.getItem(position)
        // With spanCount 4, a section takes all 4 spans, so items after it start a new row of up
        // to four.
        return if (item is TimelineItem.Section) {
            gridLayoutManager.spanCount
        } else if (item is TimelineItem.Footer) {
            gridLayoutManager.spanCount
        } else {
            1
        }
    }
}
