package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

/**
 * Keeps track of inconsistencies between consecutive network responses.
 */
class NetworkResponseInconsistencyDetector {

    /**
     * Number of consecutive list invalidations.
     */
    var consecutiveInvalidationCounter = 0
}
