package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

/**
 * Signals that the data source of the Timeline has changed.
 */
class TimelineHasChangedException(filter: String) : RuntimeException(filter)
