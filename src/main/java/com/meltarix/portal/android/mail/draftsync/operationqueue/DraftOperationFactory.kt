/*
 * Rebuilds draft operations from entries stored by the operation queue. mapOperationDataClass
 * picks the class used to read an entry's stored data. createOperation then pairs that data with a
 * new upload or delete operation, chosen by the entry's operation type. Both methods branch on the
 * same two types from DraftOperations, and for any other type they log and throw
 * IllegalArgumentException, so this factory cannot restore such an entry. The draft repository is
 * held lazily and fetched once per created operation; DraftOperationEnqueuer also reads it through
 * this factory.
 */
package com.meltarix.portal.android.mail.draftsync.operationqueue

import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperations.DELETE_DRAFT
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperations.UPLOAD_DRAFT
import com.meltarix.portal.android.mail.draftsync.operationqueue.deletedrafts.DeleteDraftsOperation
import com.meltarix.portal.android.mail.draftsync.operationqueue.deletedrafts.DeleteDraftsOperationData
import com.meltarix.portal.android.mail.draftsync.operationqueue.uploaddraft.UploadDraftOperation
import com.meltarix.portal.android.mail.draftsync.operationqueue.uploaddraft.UploadDraftOperationData
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationData
import com.meltarix.portal.android.mail.operationqueue.OperationFactory
import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStoreEntity
import dagger.Lazy
import timber.log.Timber

class DraftOperationFactory(
    val draftRepo: Lazy<DraftRepo>
) : OperationFactory() {

    /**
     * The casts below assume operationData was read with the class that mapOperationDataClass
     * returned for the same type. Data of another class makes the cast throw ClassCastException.
     */
    override fun createOperation(
        operationStoreEntity: OperationStoreEntity,
        operationData: OperationData
    ): Operation<out OperationData> {
        val type = operationStoreEntity.operationType

        return when {
            type == UPLOAD_DRAFT -> UploadDraftOperation(
                operationData as UploadDraftOperationData,
                draftRepo.get()
            )
            type == DELETE_DRAFT -> DeleteDraftsOperation(
                operationData as DeleteDraftsOperationData,
                draftRepo.get()
            )
            else -> {
                // The type is logged before the throw, so the failure is recorded even when a
                // caller catches the exception.
                Timber.e("Unknown operation type $type")
                throw IllegalArgumentException("Unknown operation type $type")
            }
        }
    }

    /**
     * Picks the class used to deserialize the stored data for this operation type. An unknown type
     * throws.
     */
    override fun mapOperationDataClass(operationStoreEntity: OperationStoreEntity): Class<out OperationData> {
        val type = operationStoreEntity.operationType

        return when {
            type == UPLOAD_DRAFT -> UploadDraftOperationData::class.java
            type == DELETE_DRAFT -> DeleteDraftsOperationData::class.java
            else -> {
                Timber.e("Unknown operation type $type")
                throw IllegalArgumentException("Unknown operation type $type")
            }
        }
    }
}
