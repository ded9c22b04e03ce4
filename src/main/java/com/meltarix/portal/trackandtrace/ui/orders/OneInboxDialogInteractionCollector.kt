/*
 * Sends each one-inbox dialog interaction from a flow to the shopping list view model's tracker as
 * an action event, tagged with the current account id if there is one.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.mail.maillist.view.appbar.OneInboxDialogInteraction
import kotlinx.coroutines.flow.FlowCollector

internal class OneInboxDialogInteractionCollector(private val fragment: ShoppingListFragment) :
    FlowCollector<OneInboxDialogInteraction> {

    override suspend fun emit(value: OneInboxDialogInteraction) {
        // When getAccount returns null, getTrackerData gets a null account id and the event still
        // reaches trackActionEvent.
        fragment.viewModel.shoppingListEventsTrackerDelegate.trackActionEvent(
            value.getTrackerData(
                fragment.viewModel.getAccount()?.toAccountId(),
                Tracking2Event.Mail.OrdersList.OneInboxDialogActionEvent
            )
        )
    }
}
