/*
 * When a mail tracking event arrives, attaches the fragment's lifecycle-aware tracker to the view
 * lifecycle, first creating the tracker if the fragment has none.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.android.mail.tracking.tracking2.LifecycleAwareTracker
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event

class TrackerLifecycleRegistration(
    private val fragment: MailListFragment
) : suspend (Tracking2Event.Mail) -> Unit {

    override suspend fun invoke(event: Tracking2Event.Mail) {
        if (fragment.lifecycleAwareTracker != null) {
            fragment.viewLifecycleOwner.lifecycle.addObserver(
                checkNotNull(fragment.lifecycleAwareTracker)
            )
        } else {
            // The new tracker is stored on the fragment, so later events take the first branch and
            // re-add this same instance.
            fragment.lifecycleAwareTracker = LifecycleAwareTracker(
                fragment.trackerHelper,
                fragment.viewModel.mailListsEventsTrackerDelegate
            )
            fragment.viewLifecycleOwner.lifecycle.addObserver(
                checkNotNull(fragment.lifecycleAwareTracker)
            )
        }
    }
}
