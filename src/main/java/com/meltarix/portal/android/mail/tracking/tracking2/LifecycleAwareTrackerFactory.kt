/*
 * Passes the injected Tracker to every LifecycleAwareTracker it creates, so callers supply only
 * per-instance options.
 */
package com.meltarix.portal.android.mail.tracking.tracking2

import com.meltarix.portal.android.mail.tracking.Tracker

/**
 * Creates [LifecycleAwareTracker] instances backed by the given [Tracker].
 */
internal class LifecycleAwareTrackerFactory(private val tracker: Tracker) {

    /**
     * Each call builds a new instance. The defaults give an enabled tracker with no tag and no
     * screen-view logic.
     */
    fun create(
        isEnabled: Boolean = true,
        tag: String? = null,
        screenViewTrackLogic: ((tracker: Tracker) -> Boolean)? = null,
    ): LifecycleAwareTracker {
        return LifecycleAwareTracker(tracker, isEnabled, tag, screenViewTrackLogic)
    }
}
