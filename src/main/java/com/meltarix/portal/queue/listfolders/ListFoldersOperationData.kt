/*
 * Parameters for a folder-list operation: account and source folder ids, no destination (the
 * invalid folder's id) and FIRST priority.
 */
package com.meltarix.portal.queue.listfolders

import com.meltarix.portal.android.mail.operationqueue.OperationPriority
import com.meltarix.portal.model.Folder
import com.meltarix.portal.queue.MailOperationData

data class ListFoldersOperationData(
    override val sourceFolderId: Long,
    val accountId: Long
) : MailOperationData {
    override val destinationFolderId: Long
        get() = Folder.Invalid.folderId
    override val priority: OperationPriority = OperationPriority.FIRST
}
