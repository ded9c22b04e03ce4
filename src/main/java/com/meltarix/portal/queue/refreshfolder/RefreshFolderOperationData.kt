/*
 * Holds the account, folder id and virtual flag a folder refresh needs.
 */
package com.meltarix.portal.queue.refreshfolder

import com.meltarix.portal.android.mail.operationqueue.OperationPriority
import com.meltarix.portal.model.Folder
import com.meltarix.portal.queue.MailOperationData

data class RefreshFolderOperationData(
    override val sourceFolderId: Long,
    val isVirtual: Boolean,
    val accountId: Long
) : MailOperationData {
    /**
     * A refresh has no target folder, so this reports the invalid folder's id.
     */
    override val destinationFolderId: Long
        get() = Folder.Invalid.folderId
    override val priority: OperationPriority = OperationPriority.LAST
}
