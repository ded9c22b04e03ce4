/*
 * Decides how SearchMailRecyclerViewAdapter diffs lists: two items count as the same row when
 * their ids are equal. Their contents count as unchanged only when both are MailListMailItem and
 * every field that a row displays or depends on matches. Any other item type is always reported as
 * changed, so DiffUtil asks for it to be rebound on every diff.
 */
package com.meltarix.portal.ui.search

import androidx.recyclerview.widget.DiffUtil
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem

val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MailListItem>() {
    override fun areItemsTheSame(oldItem: MailListItem, newItem: MailListItem): Boolean {
        // Identity is the id alone, so toggling selection makes DiffUtil treat the row as
        // changed rather than removed and inserted.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: MailListItem, newItem: MailListItem): Boolean {
        // Mixed or non-mail pairs fall through to false, which marks them changed even when
        // nothing differs.
        return if (oldItem is MailListMailItem && newItem is MailListMailItem) {
            return areMailContentsTheSame(oldItem, newItem)
        } else {
            false
        }
    }

    // Fields not in this list, such as id, play no part in this check. A difference in any listed
    // field, including isSelected or mailFolderName, makes DiffUtil rebind that row.
    private fun areMailContentsTheSame(oldItem: MailListMailItem, newItem: MailListMailItem): Boolean =
        newItem.isSelected == oldItem.isSelected &&
                newItem.sender == oldItem.sender &&
                newItem.subject == oldItem.subject &&
                newItem.preview == oldItem.preview &&
                newItem.contactUri == oldItem.contactUri &&
                newItem.bcc == oldItem.bcc &&
                newItem.cc == oldItem.cc &&
                newItem.from == oldItem.from &&
                newItem.to == oldItem.to &&
                newItem.replyTo == oldItem.replyTo &&
                newItem.isAnswered == oldItem.isAnswered &&
                newItem.isForwarded == oldItem.isForwarded &&
                newItem.isNewsletter == oldItem.isNewsletter &&
                newItem.isStarred == oldItem.isStarred &&
                newItem.isUnread == oldItem.isUnread &&
                newItem.priority == oldItem.priority && newItem.hasAttachments == oldItem.hasAttachments &&
                newItem.mailFolderName == oldItem.mailFolderName && newItem.pgpType == oldItem.pgpType

}
