package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

/**
 * The timeline search's filters: the media type (null for both) and the date range. Dates after
 * the search started cannot be picked.
 */
data class TimelineSearchFilterState(
    val mediaType: MediaType?,
    val startDateMs: Long?,
    val endDateMs: Long?,
    val searchStartTime: Long,
) {
    val maxDateMs: Long get() = searchStartTime

    enum class MediaType { PHOTOS, VIDEOS }

    companion object {
        val Initial = TimelineSearchFilterState(null, null, null, System.currentTimeMillis())
    }
}
