/*
 * Supplies display resources for mail folders: a fixed table of drawable IDs for the folder icons
 * in the navigation drawer, and a lookup that replaces a virtual folder's name with a localized
 * string. Both sit in the companion and are exposed to Java as a static field and a static method,
 * so callers never create an instance.
 */
package com.meltarix.portal

import android.content.res.Resources
import com.meltarix.portal.android.mail.mailutils.R
import com.meltarix.portal.android.mail.types.FolderType

class BaseFolderHelper {

    companion object {
        @JvmField
        val folderIconsValues: IntArray

        init {
            // Ten entries are set once, when the companion is initialized, and positions 7 and 8
            // hold the same generic icon. An entry can only be reached by its position, so
            // inserting or reordering entries moves every later icon.
            folderIconsValues = intArrayOf(
                R.drawable.ic_mail_navigationdrawer_folder_inbox,
                R.drawable.ic_mail_navigationdrawer_folder_drafts,
                R.drawable.ic_mail_navigationdrawer_folder_sent,
                R.drawable.ic_mail_navigationdrawer_folder_trash,
                R.drawable.ic_mail_navigationdrawer_folder_outbox,
                R.drawable.ic_mail_navigationdrawer_folder_spam,
                R.drawable.ic_mail_navigationdrawer_folder_unknown,
                R.drawable.ic_mail_navigationdrawer_folder_generic,
                R.drawable.ic_mail_navigationdrawer_folder_generic,
                R.drawable.ic_mail_navigationdrawer_folder_favorite
            )
        }

        /**
         * @param folderType FolderType
         * @return the localized name of the virtual folder, or [folderName] for any other folder type
         */
        @JvmStatic
        fun virtualFolderNameFor(resources: Resources, folderType: FolderType, folderName: String): String {
            // Only six SmartFolder types and two Filter types get a resource string, read from the
            // given Resources so it follows the current locale. For example, Filter.Unread gives
            // the unread_category_text string, while any other type passed with folderName "Work"
            // returns "Work" unchanged.
            return when (folderType) {
                FolderType.SmartFolder.Newsletter -> resources.getString(R.string.newsletter_category_text)
                FolderType.SmartFolder.Social -> resources.getString(R.string.social_media_category_text)
                FolderType.SmartFolder.Orders -> resources.getString(R.string.shopping_category_text)
                FolderType.SmartFolder.Contracts -> resources.getString(R.string.contracts_category_text)
                FolderType.SmartFolder.General -> resources.getString(R.string.general_category_text)
                FolderType.SmartFolder.AllMails -> resources.getString(R.string.all_mails_category_text)
                FolderType.Filter.Favorites -> resources.getString(R.string.favorites_category_text)
                FolderType.Filter.Unread -> resources.getString(R.string.unread_category_text)
                else -> folderName
            }
        }
    }
}
