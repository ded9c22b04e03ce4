package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline

/**
 * Media type filter for timeline search
 */
enum class SearchMediaType(@JvmField val value: String) {
    PHOTOS("I"),
    VIDEOS("V"),
    /**
     * TimelineQueryBuilder skips ALL, so it never adds an mtype filter.
     */
    ALL("")
}
