/*
 * Deletes a resource for good in two requests run one after the other on the same communicator.
 * First the resource is moved into the trash container, then it is deleted from the trash by its
 * id. Both requests register the same two container URIs for sync notification. The class
 * implements Parcelable by hand, and createFromParcel reads resourceId, trashResourceId and
 * accountId in the same order writeToParcel writes them.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.os.Parcel
import android.os.Parcelable
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialInfoCompact

/**
 * Deletes a resource permanently by first moving it into the trash container and then
 * deleting it from there.
 */
class DeleteResourcePermanentlyCompoundOperation constructor(
        override val accountId: AccountId,
        @JvmField val resourceId: String,
        @JvmField val trashResourceId: String) : Parcelable, CompoundOperation {

    /**
     * The move has to happen before the delete, because DeleteResourceFromTrashOperation only
     * targets resources that are in the trash; both requests use the same resourceId.
     */
    override fun performRequest(communicator: SmartDriveCommunicator) {
        // appendEncodedPath adds the id without encoding it again. With resourceId "abc" the
        // result is the account URI plus "/container/abc".
        val resourceUri = Contract.getURI(accountId)
                .buildUpon()
                .appendEncodedPath("container")
                .appendEncodedPath(resourceId)
                .build()

        val trashUri = Contract.getURI(accountId)
                .buildUpon()
                .appendEncodedPath("container")
                .appendEncodedPath(trashResourceId)
                .build()

        // Moves the single resourceId into trashResourceId with the mode string "RENAME".
        val moveOperation: AbstractRestFSOperation<Map<String, ResponsePartialInfoCompact>> =
                MoveResourcesOperation(
                        arrayOf(resourceId),
                        trashResourceId,
                        accountId,
                        "RENAME")
        // Marks both the source container URI and the trash container URI for notification once
        // this step's sync finishes.
        moveOperation.setNotificationOnSyncUris(
                *arrayOf(resourceUri, trashUri))

        communicator.performOperation(moveOperation)

        val deleteOperation: AbstractResourceOperation<*> =
                DeleteResourceFromTrashOperation(
                        accountId,
                        resourceId)
        // Registers the same two URIs as the move step, so observers of either container hear
        // about the final delete too.
        deleteOperation.setNotificationOnSyncUris(
                *arrayOf(resourceUri, trashUri))

        communicator.performOperation(deleteOperation)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order resourceId, trashResourceId, accountId is the order createFromParcel reads back,
     * so both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(resourceId)
        dest.writeString(trashResourceId)
        dest.writeParcelable(accountId, flags)
    }

    companion object {

        /**
         * The instance comes from the nested CREATOR class instead of an anonymous object.
         * Parcelable still needs this static CREATOR field.
         */
        @JvmField
        val CREATOR = CREATOR()
    }

    class CREATOR : Parcelable.Creator<DeleteResourcePermanentlyCompoundOperation> {

        override fun createFromParcel(source: Parcel): DeleteResourcePermanentlyCompoundOperation {
            // The !! makes unparceling fail with a NullPointerException if either id was written
            // as null.
            val resourceId = source.readString()!!
            val trashResourceId = source.readString()!!
            // AccountId's class loader is passed so the nested Parcelable can be rebuilt.
            val accountId = source.readParcelable<Parcelable>(AccountId::class.java.classLoader) as AccountId
            return DeleteResourcePermanentlyCompoundOperation(accountId, resourceId, trashResourceId)
        }

        override fun newArray(size: Int): Array<DeleteResourcePermanentlyCompoundOperation?> {
            return arrayOfNulls(size)
        }
    }
}
