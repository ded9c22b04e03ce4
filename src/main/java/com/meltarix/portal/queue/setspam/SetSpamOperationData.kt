package com.meltarix.portal.queue.setspam

import com.meltarix.portal.android.mail.operationqueue.OperationPriority
import com.meltarix.portal.queue.MailOperationData

/**
 * Queue payload for marking the listed mail UIDs of one account as spam (moving them from the
 * source folder to the destination folder) or as not spam.
 */
class SetSpamOperationData(
    override val sourceFolderId: Long,
    override val destinationFolderId: Long,
    val accountId: Long,
    val mailUids: Array<String>,
    val isSpam: Boolean
) : MailOperationData {

    override val priority: OperationPriority
        get() = OperationPriority.NORMAL
}
