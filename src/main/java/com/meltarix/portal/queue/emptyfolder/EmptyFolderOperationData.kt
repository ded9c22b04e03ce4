/*
 * Holds the parameters for emptying one IMAP folder of an account as a queued mail operation, with
 * a fixed normal priority.
 */
package com.meltarix.portal.queue.emptyfolder

import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.meltarix.portal.android.mail.operationqueue.OperationPriority
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder
import com.meltarix.portal.queue.FolderTypeDeserializer
import com.meltarix.portal.queue.MailOperationData

data class EmptyFolderOperationData(
    val accountId: Long,
    @JsonDeserialize(using = FolderTypeDeserializer::class)
    val folderType: FolderType.ImapFolder,
    override val sourceFolderId: Long
) : MailOperationData {
    /**
     * No destination applies, so every read returns the invalid folder's id.
     */
    override val destinationFolderId: Long
        get() = Folder.Invalid.folderId

    override val priority: OperationPriority
        get() = OperationPriority.NORMAL
}
