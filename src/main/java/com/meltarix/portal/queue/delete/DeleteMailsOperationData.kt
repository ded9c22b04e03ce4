/*
 * Carries what a mail deletion needs: source and destination folders, account, the mail ids, and
 * whether the trash folder is skipped. Priority is always NORMAL.
 */
package com.meltarix.portal.queue.delete

import com.meltarix.portal.android.mail.operationqueue.OperationPriority
import com.meltarix.portal.queue.MailOperationData

/**
 * Operation data holder for delete mail operation
 */
data class DeleteMailsOperationData(
    override val sourceFolderId: Long,
    override val destinationFolderId: Long,
    val accountId: Long,
    val mailIds: List<Long>,
    val skipTrashFolder: Boolean
) : MailOperationData {

    override val priority: OperationPriority
        get() = OperationPriority.NORMAL
}
