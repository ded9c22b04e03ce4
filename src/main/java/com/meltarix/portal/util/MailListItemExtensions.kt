package com.meltarix.portal.util

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.data.MailListEmptyFolderItem
import com.meltarix.portal.mail.maillist.data.MailListExpireDaysItem
import com.meltarix.portal.mail.maillist.data.MailListFooterItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate

/**
 * Add empty folder item to the [MutableList] if needed.
 */
fun MutableList<MailListItem>.withEmptyFolderHeader(adapterUpdate: MailListAdapterUpdate): MutableList<MailListItem> =
    apply {
        // At most one item is added. Spam and trash always get the empty-folder header and never
        // the expiry item, even when expiry days are set.
        when {
            // The flag is true only when the folder has no mails and no trash subfolders. Unknown
            // folders qualify only with nonzero expiry days.
            adapterUpdate.shouldAddEmptyFolderHeader() ->
                add(MailListEmptyFolderItem(adapterUpdate.newListItems.isEmpty() && adapterUpdate.trashSubFoldersCount == 0))
            adapterUpdate.folderUpdate.folderExpiryDays > 0 -> add(MailListExpireDaysItem())
        }
    }

/**
 * Add one inbox folder to the [MutableList] if needed.
 */
fun MutableList<MailListItem>.withOneInboxFolders(
    adapterUpdate: MailListAdapterUpdate,
    showOneInboxFolders: Boolean
): MutableList<MailListItem> =
    apply {
        if (showOneInboxFolders) {
            addAll(adapterUpdate.oneInboxFolders)
        }
    }

/**
 * Indicates if the empty folder header should be added.
 */
private fun MailListAdapterUpdate.shouldAddEmptyFolderHeader(): Boolean =
    folderUpdate.folderType is FolderType.ImapFolder.Spam ||
        folderUpdate.folderType is FolderType.ImapFolder.Trash ||
        folderUpdate.folderType is FolderType.ImapFolder.Unknown &&
        folderUpdate.folderExpiryDays != 0

/**
 * Add all new mail list items to the [MutableList].
 */
fun MutableList<MailListItem>.withNewListItems(adapterUpdate: MailListAdapterUpdate) = apply { addAll(adapterUpdate.newListItems) }

/**
 * Add the footer when needed to the [MutableList].
 */
fun MutableList<MailListItem>.withFooter(adapterUpdate: MailListAdapterUpdate) = apply {
    // There is no footer on an empty list, even when more mails could follow.
    if (adapterUpdate.listCouldHaveMoreMails && adapterUpdate.newListItems.isNotEmpty()) {
        add(MailListFooterItem())
    }
}
