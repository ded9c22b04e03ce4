package com.meltarix.portal.android.onlinestorage.search.timeline

/**
 * What a TimelineFragment shows, as its arguments say: the whole photo timeline or the results
 * of a timeline search.
 */
enum class TimelineType {
    TIMELINE_REGULAR,
    TIMELINE_SEARCH,
}
