/*
 * Records a mail list tracking action for each One Inbox dialog interaction that a flow emits,
 * attributed to that interaction's account.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.mail.maillist.view.appbar.OneInboxDialogInteraction
import kotlinx.coroutines.flow.FlowCollector

class OneInboxDialogInteractionCollector(
    private val fragment: MailListFragment
) : FlowCollector<OneInboxDialogInteraction> {

    override suspend fun emit(value: OneInboxDialogInteraction) {
        // The event type is fixed here, while the account id is read from each emitted
        // interaction.
        val trackerData = value.getTrackerData(
            value.accountId,
            Tracking2Event.Mail.MailList.OneInboxDialogActionEvent
        )
        fragment.viewModel.mailListsEventsTrackerDelegate.trackActionEvent(trackerData)
    }
}
