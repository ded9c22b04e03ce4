package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar.LegendState

public final class TimelineFragmentLambda12(
    private val fragment: TimelineFragment
) : Function1<LegendState, Unit> {
    public override fun invoke(state: LegendState) {
        val scrollbarLegendOverlay = fragment.scrollbarLegendOverlay
        // Labels are cleared and the year map is replaced wholesale, so nothing from an earlier
        // state survives. Invalidate then redraws.
        scrollbarLegendOverlay.labels.clear()
        val yearsToPosition = scrollbarLegendOverlay.yearsToPosition
        yearsToPosition.clear()
        yearsToPosition.putAll(state.positionToYear)
        scrollbarLegendOverlay.invalidate()
    }
}
