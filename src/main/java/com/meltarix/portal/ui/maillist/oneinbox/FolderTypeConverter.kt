/*
 * Maps a folder type to the drawable used for it in the navigation drawer. The mapping lives in
 * the companion, so callers need no instance. The branches are type checks where the first match
 * wins, and any type left unmatched gets the unknown-folder icon.
 */
package com.meltarix.portal.ui.maillist.oneinbox

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.mail.types.FolderType.Filter
import com.meltarix.portal.android.mail.types.FolderType.ImapFolder
import com.meltarix.portal.android.mail.types.FolderType.SmartFolder
import com.meltarix.portal.mail.maillist.R

@SuppressWarnings("CyclomaticComplexMethod")
open class FolderTypeConverter {

    companion object {
        /**
         * The subject-less when tests each is check from top to bottom. For example, an
         * ImapFolder.Inbox fails the checks from Social through Favorites and then matches Inbox,
         * which returns the inbox icon. Subtypes not listed here fall to else.
         */
        fun getIconResForFolderType(folderType: FolderType): Int {
            return when {
                folderType is FolderType.SmartFolder.Social -> R.drawable.ic_mail_navigationdrawer_category_social
                folderType is SmartFolder.General -> R.drawable.ic_mail_navigationdrawer_category_general
                folderType is SmartFolder.Newsletter -> R.drawable.ic_mail_navigationdrawer_category_newsletter
                folderType is SmartFolder.Orders -> R.drawable.ic_mail_navigationdrawer_category_orders
                // Archive and Default share the generic folder icon.
                folderType is ImapFolder.Archive -> R.drawable.ic_mail_navigationdrawer_folder_generic
                folderType is ImapFolder.Default -> R.drawable.ic_mail_navigationdrawer_folder_generic
                folderType is ImapFolder.Drafts -> R.drawable.ic_mail_navigationdrawer_folder_drafts
                folderType is Filter.Favorites -> R.drawable.ic_mail_navigationdrawer_folder_favorite
                folderType is ImapFolder.Inbox -> R.drawable.ic_mail_navigationdrawer_folder_inbox
                folderType is ImapFolder.Outbox -> R.drawable.ic_mail_navigationdrawer_folder_outbox
                folderType is ImapFolder.Sent -> R.drawable.ic_mail_navigationdrawer_folder_sent
                folderType is ImapFolder.Spam -> R.drawable.ic_mail_navigationdrawer_folder_spam
                folderType is ImapFolder.Trash -> R.drawable.ic_mail_navigationdrawer_folder_trash
                folderType is SmartFolder.Contracts -> R.drawable.ic_mail_navigationdrawer_folder_contracs
                folderType is Filter.Unread -> R.drawable.ic_mail_navigationdrawer_folder_unread
                else -> R.drawable.ic_mail_navigationdrawer_folder_unknown
            }
        }
    }
}
