package com.meltarix.portal.android.onlinestorage.search.timeline

/**
 * The kinds of timeline loading whose time TimeLineLoadingTimeTracker keeps apart: the local
 * initial load, the preview, the first network page when the store is filled for the first time,
 * and the first network page with the content unchanged or changed.
 */
enum class TimelineLoadingType {
    INITIAL_LOAD,
    PREVIEW,
    DATA_POPULATION,
    INITIAL_UNCHANGED,
    INITIAL_CHANGED,
}
