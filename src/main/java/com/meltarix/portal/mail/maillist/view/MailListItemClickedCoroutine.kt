/*
 * Passes a clicked row to the module adapter as a grouped orders item, together with the list's
 * remote mail uids; the list must be an OrderRepresentation, or the cast throws.
 */
package com.meltarix.portal.mail.maillist.view

import androidx.fragment.app.FragmentActivity
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import com.meltarix.portal.mail.maillist.data.OrderRepresentation

internal suspend fun MailListFragmentViewModel.mailListItemClicked(activity: FragmentActivity, mailListMailItem: MailListContentItem, mailList: MailListRepresentation) {
    mailListModuleAdapter.onGroupedOrdersListItemClick(activity, mailListMailItem, (mailList as OrderRepresentation).remoteMailUids)
}
