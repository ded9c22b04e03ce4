/*
 * Describes setting one flag to newState on the given mail ids of an account's folder, queued at
 * normal priority.
 */
package com.meltarix.portal.queue.setflag

import com.meltarix.portal.android.mail.operationqueue.OperationPriority
import com.meltarix.portal.android.mail.operationqueue.persistence.Flag
import com.meltarix.portal.model.Folder
import com.meltarix.portal.queue.MailOperationData

data class SetFlagOperationData(
    override val sourceFolderId: Long,
    val accountId: Long,
    val mailIds: List<Long>,
    val flag: Flag?,
    val newState: Boolean
) : MailOperationData {
    /**
     * No destination applies, so this reports the invalid folder's id.
     */
    override val destinationFolderId: Long
        get() = Folder.Invalid.folderId
    override val priority: OperationPriority
        get() = OperationPriority.NORMAL
}
