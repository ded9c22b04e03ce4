/*
 * Parameters for listing an account's folders and then syncing imapFolders; with the default empty
 * list only the listing happens. There is no destination folder, and priority is FIRST.
 */
package com.meltarix.portal.queue.listfoldersandrefresh

import com.meltarix.portal.android.mail.operationqueue.OperationPriority
import com.meltarix.portal.model.Folder
import com.meltarix.portal.queue.MailOperationData

data class ListFoldersAndRefreshOperationData(
    override val sourceFolderId: Long,
    val accountId: Long,
    val imapFolders: List<Folder.ImapFolder> = listOf()
) : MailOperationData {
    override val destinationFolderId: Long
        get() = Folder.Invalid.folderId
    override val priority: OperationPriority = OperationPriority.FIRST
}
