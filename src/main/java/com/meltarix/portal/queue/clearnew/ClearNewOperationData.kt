/*
 * Holds the account and folder whose mails lose their new status. destinationFolderId always
 * reports Folder.Invalid's id, since nothing is moved, and priority is fixed at NORMAL.
 */
package com.meltarix.portal.queue.clearnew

import com.meltarix.portal.android.mail.operationqueue.OperationPriority
import com.meltarix.portal.model.Folder
import com.meltarix.portal.queue.MailOperationData

data class ClearNewOperationData(
        val accountUuId: String,
        override val sourceFolderId: Long
) : MailOperationData {

    override val destinationFolderId: Long
        get() = Folder.Invalid.folderId

    override val priority: OperationPriority
        get() = OperationPriority.NORMAL
}
