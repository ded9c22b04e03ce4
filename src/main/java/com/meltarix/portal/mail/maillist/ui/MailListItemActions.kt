/*
 * Gathers every callback a mail list row can trigger, including attachment clicks and the
 * empty-folder and expiry-date header actions, into one interface. A single implementer can then
 * be passed wherever any of these listeners is needed.
 */
package com.meltarix.portal.mail.maillist.ui

import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.view.EmptyFolderHeaderView
import com.meltarix.portal.mail.maillist.view.ExpireDaysHeaderView

interface MailListItemActions : MailListAttachmentView.ClickListener,
    EmptyFolderHeaderView.OnEmptyFolderCLickListener,
    ExpireDaysHeaderView.OnChangeExpiryDateClickListener {
    fun itemClicked(mailListItem: MailListItem)
    fun itemStarredClicked(mailListItem: MailListMailItem, isStarred: Boolean)
    fun loadMoreClicked()
    fun itemLongPressed(mailListItem: MailListMailItem)
    fun itemChecked(mailListItem: MailListMailItem)
    fun itemSwiped(position: Int)
}
