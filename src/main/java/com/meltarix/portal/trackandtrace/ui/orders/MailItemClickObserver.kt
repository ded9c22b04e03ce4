/*
 * Opens the mail view when a mail in the shopping list is clicked. It passes the account, the
 * fragment's folder and every mail id from the click, so the viewer has the whole list. The class
 * is a function type, so it can serve directly as an observer callback.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.android.mail.commons.util.OpenedFrom
import com.meltarix.portal.mailview.ui.MailViewActivity
import com.meltarix.portal.trackandtrace.MailItemClickData
import com.meltarix.portal.util.viewmodel.Event

internal class MailItemClickObserver(private val fragment: ShoppingListFragment) : (Event<MailItemClickData?>?) -> Unit {
    override fun invoke(event: Event<MailItemClickData?>?) {
        // No navigation happens when the event is null, its unhandled content is null, or the
        // fragment has no activity.
        event?.contentIfNotHandled?.let { data ->
            fragment.activity?.let { activity ->
                activity.startActivityForResult(
                    MailViewActivity.createIntent(
                        activity,
                        fragment.viewModel.accountId,
                        data.clickedItemMailId,
                        fragment.folder,
                        null,
                        null,
                        data.mailUuids.toMutableList(),
                        OpenedFrom.SHOPPING,
                    ),
                    1234,
                )
            }
        }
    }
}
