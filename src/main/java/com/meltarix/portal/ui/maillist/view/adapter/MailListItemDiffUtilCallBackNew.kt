/*
 * Tells the list differ how mail list rows relate between two snapshots: whether they are the same
 * entry, whether their shown content changed, and when only the unread state differs. Row identity
 * is gated by areAnimationsEnabled, so while it is false every row counts as new.
 */
package com.meltarix.portal.ui.maillist.view.adapter

import androidx.recyclerview.widget.DiffUtil
import com.meltarix.portal.mail.maillist.data.MailListEmptyFolderItem
import com.meltarix.portal.mail.maillist.data.MailListExpireDaysItem
import com.meltarix.portal.mail.maillist.data.MailListFooterItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.data.MailListSectionHeader

class MailListItemDiffUtilCallBackNew : DiffUtil.ItemCallback<MailListItem>() {

    /**
     * While false, areItemsTheSame always returns false, so each update removes and re-inserts all
     * rows instead of animating moves or changes.
     */
    var areAnimationsEnabled = false

    override fun areItemsTheSame(oldItem: MailListItem, newItem: MailListItem): Boolean {
        val areItemsSame = if (oldItem is MailListSectionHeader && newItem is MailListSectionHeader) {
            oldItem.sectionHeader == newItem.sectionHeader
        } else {
            oldItem.id == newItem.id
        }
        return areItemsSame && areAnimationsEnabled
    }

    override fun areContentsTheSame(oldItem: MailListItem, newItem: MailListItem): Boolean {
        if (oldItem is MailListExpireDaysItem && newItem is MailListExpireDaysItem) {
            return true
        }

        // An empty-folder row on either side is always reported as changed, so it is rebound on
        // every update.
        if (oldItem is MailListEmptyFolderItem || newItem is MailListEmptyFolderItem) {
            return false
        }

        if (oldItem is MailListFooterItem && newItem is MailListFooterItem) {
            return true
        }

        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: MailListItem, newItem: MailListItem): Any? {
        if (oldItem is MailListMailItem && newItem is MailListMailItem) {
            // A true payload marks an unread-only change; any other difference returns null, which
            // makes the row rebind fully.
            if (oldItem.isUnread != newItem.isUnread) {
                return true
            }
        }
        return null
    }
}
