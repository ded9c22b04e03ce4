/*
 * Holds the data for a virtual folder row in the One Inbox list.
 */
package com.meltarix.portal.ui.maillist.oneinbox

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.data.MailListItem

data class MailListVirtualFolderItem(
    val folderId: Long,
    val folderType: FolderType.VirtualFolder,
    val folderName: String,
    val newMailsSenders: List<String>,
    var isVisible: Boolean,
    val newMessages: Int,
    val accountId: Long
) : MailListItem(
    Int.MAX_VALUE + folderId,
    false
)
