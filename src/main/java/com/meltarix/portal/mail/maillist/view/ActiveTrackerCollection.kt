package com.meltarix.portal.mail.maillist.view

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

class ActiveTrackerCollection(
    private val fragment: MailListFragment
) {

    suspend fun run() {
        // Nulls are dropped; a newer emission cancels a registration that is still running.
        fragment.viewModel.activeLifecycleAwareTrackerFlow
            .filterNotNull()
            .collectLatest(
                TrackerLifecycleRegistration(fragment = fragment)
            )
    }
}
