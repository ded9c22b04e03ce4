package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.mail.tracking2.model.AnalyticsUserActionType
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.ResourceLight

class TimelineSelectionChangeHandler(
    val receiver: TimelineFragment,
) {
    operator fun invoke(
        timelineId: String,
        isSelected: Boolean,
    ) {
        // A null result passes the cast and skips tracking; a non-null resource of another type
        // makes the cast throw.
        val resource = receiver.selectionTracker.getResourceById(timelineId) as ResourceLight?
        // Only track taps on items that resolve to a resource.
        if (resource != null) {
            // Selecting maps to Select and deselecting to Deselect, so each toggle records one
            // action.
            receiver.timelineViewModel.onTapItemUserActionTimeline(
                resourceLight = resource,
                query = if (isSelected) AnalyticsUserActionType.Select else AnalyticsUserActionType.Deselect,
            )
        }
    }
}
