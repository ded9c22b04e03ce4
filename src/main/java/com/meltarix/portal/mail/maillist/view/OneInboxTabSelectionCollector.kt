/*
 * Turns each One Inbox tab selection that a flow emits into a tracked mail list tap event for the
 * selection's account.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.mail.maillist.view.appbar.OneInboxTabSelection
import kotlinx.coroutines.flow.FlowCollector

class OneInboxTabSelectionCollector(
    private val fragment: MailListFragment
) : FlowCollector<OneInboxTabSelection> {

    override suspend fun emit(value: OneInboxTabSelection) {
        // The event type is fixed, while the account id comes from each emitted selection.
        val trackerData = value.getTrackerData(
            value.accountId,
            Tracking2Event.Mail.MailList.TapOneInboxTabItem
        )
        fragment.viewModel.mailListsEventsTrackerDelegate.trackActionEvent(trackerData)
    }
}
