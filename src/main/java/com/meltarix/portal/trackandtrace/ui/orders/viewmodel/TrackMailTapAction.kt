/*
 * Sends a tracking pixel when a mail item in the orders list is tapped, combining the tapped
 * mail's details, information about the whole list and a fixed tap-to-open interaction record.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

import com.meltarix.portal.android.mail.trackandtrace.Mail
import com.meltarix.portal.android.mail.trackandtrace.Shippable
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo

internal suspend fun ShoppingListViewModel.trackMailTapAction(currentList: List<Shippable>, mailId: Long) {

    // Only Mail entries are searched, and the first one with a matching id wins.
    val tappedMail = currentList.filterIsInstance<Mail>().find { mail -> mail.mailId == mailId }
    // Returns without sending a pixel when no mail matches, or when the converted message info is
    // null.
    val mailMessageInfo = tappedMail?.run { tappedMail.toMailMessageInfo(trustedImages) } ?: return

    mailModuleTracker.submitPixel(
        TrackerSection(Tracking2Event.Mail.OrdersList.TapMailItem),
        null,
        listOf<AdditionalTracking2Info>(
            mailMessageInfo,
            shoppingListEventsTrackerDelegate.getMailListInfo(currentList),
            UserInteractionInfo(
                componentPath = "mailitem",
                eventType = "tap",
                userAction = "open",
                userActionObject = "mail"
            )
        )
    )
}
