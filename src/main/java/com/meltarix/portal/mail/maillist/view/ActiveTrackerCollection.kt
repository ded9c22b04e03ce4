package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

class ActiveTrackerCollection(
    private val fragment: MailListFragment
) {

    suspend fun run() {
        // Only mail list events register a tracker; a newer emission cancels a registration that
        // is still running.
        fragment.viewModel.activeLifecycleAwareTrackerFlow
            .filterIsInstance<Tracking2Event.Mail>()
            .collectLatest(
                TrackerLifecycleRegistration(fragment = fragment)
            )
    }
}
