/*
 * Handles a tap on the tab that is already selected. A fragment at that position that is at least
 * STARTED is told it was reselected, and tracking records it as both the new and the previous
 * fragment.
 */
package com.meltarix.portal.ui

import androidx.lifecycle.Lifecycle
import com.meltarix.portal.tracking.MailTrackerHelper

class HostActivityReselectLambda(
    private val activity: HostActivity
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        val fragment = activity.getFragmentForPosition(position)
        if (fragment != null) {
            // Only the reselect callback depends on the lifecycle state; tracking runs even below
            // STARTED.
            if (fragment.fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                fragment.getNavigation().onItemReselected()
            }
            val reselectedFragment = activity.getFragmentForPosition(position)
            val injectedTrackerHelper = activity.injectedTrackerHelper
            val account = activity.injectedPreferences.getAccount(activity.accountId)
            MailTrackerHelper.trackUserActionOnEnter(
                injectedTrackerHelper,
                account?.toAccountId(),
                reselectedFragment,
                reselectedFragment
            )
        }
    }
}
