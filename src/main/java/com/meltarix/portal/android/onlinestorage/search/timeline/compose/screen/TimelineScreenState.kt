/*
 * Returns a copy of the timeline screen state with the rebrandingEnabled, dropupGifEnabled,
 * gmxProductNameEnabled and emptyStateVariant fields replaced, leaving every other field as it
 * was.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineEmptyStateVariant

private fun TimelineScreen.State.combineTimelineScreenState(
    rebrandingEnabled: Boolean,
    dropupGifEnabled: Boolean,
    gmxProductNameEnabled: Boolean,
    emptyStateVariant: TimelineEmptyStateVariant
): TimelineScreen.State {
    return copy(
        rebrandingEnabled = rebrandingEnabled,
        dropupGifEnabled = dropupGifEnabled,
        gmxProductNameEnabled = gmxProductNameEnabled,
        emptyStateVariant = emptyStateVariant
    )
}
