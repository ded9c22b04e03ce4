package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency

/** Time spans the timeline store groups its items by. */
object DateConstants {
    const val ONE_DAY_IN_MILLIS = 24 * 60 * 60 * 1000L
}
