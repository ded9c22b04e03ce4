/*
 * Uploads one draft revision for an account through DraftRepo and converts the outcome into
 * SUCCESS, RETRY or FAILED for the operation queue. The repository's result is mapped by enum
 * position, while exceptions decide between retrying and failing. An I/O failure other than a
 * missing file, or a login failure, updates the revision's sync state and retries; any other sync
 * failure fails. onError marks the revision GENERIC_ERROR only when the result holds an exception.
 */
package com.meltarix.portal.android.mail.draftsync.operationqueue.uploaddraft

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.android.mail.draftsync.exceptions.DraftSyncException
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperations
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationQueueException
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType

import java.io.FileNotFoundException
import java.io.IOException

import kotlin.NoWhenBranchMatchedException

import timber.log.Timber

class UploadDraftOperation(
    data: UploadDraftOperationData,
    private val draftRepo: DraftRepo
) : Operation<UploadDraftOperationData>(data) {
    override val type: OperationType
        get() = DraftOperations.UPLOAD_DRAFT

    override suspend fun onExecute(): OperationResult = try {
        // An id below 1 fails at once, so no upload is attempted and no sync state changes.
        if (data.accountId < 1) {
            OperationResult.FAILED("Invalid account id in data $data")
        } else {
            // Maps the upload result by its position in the result enum
            when (draftRepo.uploadDraft(data.accountId, data.draftId, data.revisionId).ordinal) {
                // Ordinals above 2 throw NoWhenBranchMatchedException, which neither catch clause
                // handles, so it propagates out of onExecute.
                0 -> OperationResult.SUCCESS()
                1 -> OperationResult.RETRY(exception = null)
                // The exception is null here, so onError logs this result but leaves the sync
                // state unchanged.
                2 -> OperationResult.FAILED(exception = null)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    } catch (e: DraftSyncException) {
        Timber.e(e, "UploadDraftOperation failed")
        val exception = e.cause
        // Retries only when the sync exception wraps a RequestException caused by an IOException;
        // a FileNotFoundException is an IOException too, but it is excluded and falls through to
        // FAILED.
        if (exception is RequestException && exception.cause is IOException && exception.cause !is FileNotFoundException) {
            // Puts the revision back to PENDING before the retry.
            draftRepo.draftDao.updateSyncState(data.revisionId, DraftSyncState.PENDING)
            OperationResult.RETRY("IOException while uploading draft")
        } else {
            OperationResult.FAILED(exception = OperationQueueException("UploadDraftOperation", e))
        }
    } catch (e: LoginException) {
        Timber.wtf(e, "UploadDraftOperation failed because of auth error")
        // Records AUTHORIZATION_ERROR on the revision but still returns RETRY rather than FAILED.
        draftRepo.draftDao.updateSyncState(data.revisionId, DraftSyncState.AUTHORIZATION_ERROR)
        OperationResult.RETRY("AuthenticatorException while uploading draft")
    }

    override fun preQueueStep() {
    }

    override suspend fun onError(result: OperationResult) {
        Timber.e("Error: %s", result.toString())
        if (result.exception != null) {
            draftRepo.draftDao.updateSyncState(data.revisionId, DraftSyncState.GENERIC_ERROR)
        }
    }
}
