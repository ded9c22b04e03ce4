/*
 * Describes a queued move of the given mail UIDs from one folder to another within an account, at
 * normal queue priority.
 */
package com.meltarix.portal.queue.move

import com.meltarix.portal.android.mail.operationqueue.OperationPriority
import com.meltarix.portal.queue.MailOperationData

data class MoveMailsOperationData(
    override val sourceFolderId: Long,
    override val destinationFolderId: Long,
    val accountId: Long,
    val mailUids: List<String>
) : MailOperationData {

    override val priority: OperationPriority
        get() = OperationPriority.NORMAL
}
