package com.meltarix.portal.manager

import com.meltarix.portal.TimeRetriever

/**
 * Remembers when the in-app review flow was last requested, so that the mail list asks for it at
 * most once in a short while.
 */
class InAppRatingManager(private val timeRetriever: TimeRetriever) {
    /** Milliseconds since the epoch of the last request; 0 until the first one. */
    var lastRequestedReviewFlow: Long = 0
}
