/*
 * Sends each one-inbox tab selection from a flow to the shopping list view model's tracker as a
 * tab-tap action event, with the current account id if there is one.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.mail.maillist.view.appbar.OneInboxTabSelection
import kotlinx.coroutines.flow.FlowCollector

internal class OneInboxTabSelectionCollector(private val fragment: ShoppingListFragment) :
    FlowCollector<OneInboxTabSelection> {

    override suspend fun emit(value: OneInboxTabSelection) {
        // With no account, the tracker data still gets built and tracked using a null account id.
        fragment.viewModel.shoppingListEventsTrackerDelegate.trackActionEvent(
            value.getTrackerData(
                fragment.viewModel.getAccount()?.toAccountId(),
                Tracking2Event.Mail.OrdersList.TapOneInboxTabItem
            )
        )
    }
}
