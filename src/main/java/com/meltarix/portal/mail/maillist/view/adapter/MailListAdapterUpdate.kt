/*
 * Bundles the data for one mail list adapter refresh: the account, the list and its new items,
 * folder state, ads, virtual folders and the trash subfolder count. It also defines the folder
 * types excluded from loading more.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.model.MailList
import com.meltarix.portal.ui.maillist.oneinbox.MailListVirtualFolderItem

val foldersWithoutLoadMore =
    setOf(FolderType.ImapFolder.Outbox, FolderType.ImapFolder.Drafts)

data class MailListAdapterUpdate(
    val accountId: Long,
    val mailList: MailList,
    val newListItems: List<MailListItem>,
    val folderUpdate: MailListAdapterFolderUpdate,
    val containsAds: Boolean,
    val oneInboxFolders: List<MailListVirtualFolderItem>,
    val trashSubFoldersCount: Int,
    val listCouldHaveMoreMails: Boolean,
)
