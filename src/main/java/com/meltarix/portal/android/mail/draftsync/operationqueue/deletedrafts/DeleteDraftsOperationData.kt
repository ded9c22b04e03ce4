/*
 * Carries the account id and the ids of the drafts that one DeleteDraftsOperation removes; its
 * priority is always NORMAL.
 */
package com.meltarix.portal.android.mail.draftsync.operationqueue.deletedrafts

import com.meltarix.portal.android.mail.operationqueue.OperationData
import com.meltarix.portal.android.mail.operationqueue.OperationPriority

class DeleteDraftsOperationData(
    val accountId: Long,
    val draftIds: List<Long>
) : OperationData {

    val priority: OperationPriority
        get() = OperationPriority.NORMAL
}
