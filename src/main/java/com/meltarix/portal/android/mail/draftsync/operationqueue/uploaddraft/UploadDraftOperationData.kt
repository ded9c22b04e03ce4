/*
 * Names the account, draft and revision that an UploadDraftOperation uploads; its data-class
 * toString fills the invalid-account message, and priority is always NORMAL.
 */
package com.meltarix.portal.android.mail.draftsync.operationqueue.uploaddraft

import com.meltarix.portal.android.mail.operationqueue.OperationData
import com.meltarix.portal.android.mail.operationqueue.OperationPriority

data class UploadDraftOperationData(
        val accountId: Long,
        val draftId: Long,
        val revisionId: Long
) : OperationData {

    val priority: OperationPriority
        get() = OperationPriority.NORMAL
}
