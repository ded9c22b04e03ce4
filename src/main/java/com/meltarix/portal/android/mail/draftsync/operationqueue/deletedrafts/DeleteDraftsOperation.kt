/*
 * Runs a queued deletion of drafts for one account through DraftRepo and turns the outcome into an
 * OperationResult for the operation queue. An account id below 1 fails before the repository is
 * called. A DraftSyncException or LoginException is logged, the drafts' hidden state is set back
 * to 2 through the DAO, and the operation fails. preQueueStep does nothing, and onError only logs.
 */
package com.meltarix.portal.android.mail.draftsync.operationqueue.deletedrafts

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.draftsync.exceptions.DraftSyncException
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperations
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationQueueException
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType

import timber.log.Timber

class DeleteDraftsOperation(
    data: DeleteDraftsOperationData,
    private val draftRepo: DraftRepo
) : Operation<DeleteDraftsOperationData>(data) {
    override val type: OperationType
        get() = DraftOperations.DELETE_DRAFT

    override suspend fun onExecute(): OperationResult = try {
        // Ids such as 0 or -1 yield FAILED with the data in the message, so nothing is deleted or
        // hidden.
        if (data.accountId < 1) {
            OperationResult.FAILED("Invalid account id in data $data")
        } else {
            draftRepo.executeDeleteDraft(data.accountId, data.draftIds)
            OperationResult.SUCCESS()
        }
    } catch (e: DraftSyncException) {
        Timber.e(e, "DeleteDraftsOperation failed")
        // Passes the whole draftIds list with hidden state 2 for this account; unlike the login
        // branch, the result carries the wrapped exception.
        draftRepo.draftDao.updateDraftHiddenState(data.draftIds, 2, data.accountId)
        OperationResult.FAILED(exception = OperationQueueException("DeleteDraftException", e))
    } catch (e: LoginException) {
        Timber.wtf(e, "DeleteDraftsOperation failed because of LoginException")
        draftRepo.draftDao.updateDraftHiddenState(data.draftIds, 2, data.accountId)
        OperationResult.FAILED("LoginException while deleting drafts")
    }

    override fun preQueueStep() {
    }

    override suspend fun onError(result: OperationResult) {
        Timber.w(result.exception, "Operation failed")
    }
}
