/*
 * Fetches a resource and then walks up its parent chain, one request per level, until it gets no
 * parent or reaches a parent already stored locally. Every request runs with sync switched off and
 * is collected in a list. The list is then synced to the local database in reverse, starting with
 * the topmost fetched ancestor and ending with the requested resource. Afterwards the container
 * URI of the requested resource is notified, and the first response is exposed as result.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.os.Parcel
import android.os.Parcelable
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.ETagResolution
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import timber.log.Timber
import java.io.File
import java.util.Objects

class GetResourceWithParentsCompoundOperation(
        private val resourceId: String,
        private val eTag: String?,
        override val accountId: AccountId,
        private val externalFolder: File, private val shouldRequestChildren: Boolean, private val isAutoUpload: Boolean) : CompoundOperation, Parcelable {

    /**
     * Null until performRequest finishes, and null if the first response was null. It holds the
     * response for the requested resource itself, not for any of its parents.
     */
    var result: ResponseInfo? = null
        private set

    @Throws(SmartDriveException::class)
    override fun performRequest(communicator: SmartDriveCommunicator) {
        val context = communicator.context
        val helper = ResourceHelper(context)
        val operations: MutableList<ListOperation> = mutableListOf()
        var currentETag = eTag
        var currentId: String? = resourceId
        var current = 0
        do {
            // The plain ListOperation with ETAG_FROM_DB_AS_FALLBACK is used only on the first
            // pass, and only when children are wanted. Every other level uses
            // GetResourceOperation.
            val currentOp: ListOperation = if (shouldRequestChildren && current == 0) {
                ListOperation(currentId!!, currentETag, ETagResolution.ETAG_FROM_DB_AS_FALLBACK, accountId, externalFolder, isAutoUpload)
            } else {
                GetResourceOperation(currentId!!, currentETag, accountId, externalFolder, isAutoUpload)
            }
            // Sync is switched off here so performOperation only fetches. The database writes
            // happen later in the reverse loop, once the whole chain is known.
            currentOp.shouldSync = false
            communicator.performOperation(currentOp)
            val result = currentOp.result as ResponseInfo?
            currentId = result?.info?.parents?.getOrNull(0)?.info?.resourceUri
            // Only the starting resource is requested with the caller's eTag; all ancestors are
            // fetched without one.
            currentETag = null
            // currentId already holds the parent id here, so each operation notifies its parent's
            // container. For example, fetching A with parent P notifies ".../container/P".
            currentOp.setNotificationOnSyncUris(Contract.getURI(accountId).buildUpon().appendEncodedPath("container").appendEncodedPath(currentId).build())
            operations.add(currentOp)
            current++
        } while ((currentId != null) && (helper.getResourceById(accountId, currentId) == null))
        // In the example the reversed order syncs P1 before A.
        for (op in operations.asReversed()) {
            try {
                op.shouldSync = true
                try {
                    op.syncLocalDB(context, op.result, op.resultHeaders)
                    op.notifyParent(context)
                } catch (e: LocalDataSyncFailedException) {
                    Timber.w(e, "Sync with local DB failed")
                    // The failed operation is rolled back before rethrowing. Operations synced
                    // earlier in this loop stay in the database, and later ones are never synced.
                    op.rollbackSync(context)
                    throw e
                }
            } catch (syncException: LocalDataSyncFailedException) {
                Timber.e("Problem syncing operation")
                // The sync failure is wrapped so callers see it as the SmartDriveException that
                // performRequest declares.
                throw SmartDriveException(syncException)
            }
        }
        // The requested resource's own container is notified once the whole chain is synced.
        context.contentResolver.notifyChange(Contract.getURI(accountId).buildUpon().appendEncodedPath("container").appendEncodedPath(resourceId).build(), null)
        // Index 0 is always the response for the requested resource, because that request was made
        // first.
        result = operations.getOrNull(0)?.result as ResponseInfo?
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel: the id, the eTag, the
     * account, the folder path, then the two flags, each written as a 0 or 1 byte.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(resourceId)
        dest.writeString(eTag)
        dest.writeParcelable(accountId, flags)
        dest.writeString(externalFolder.absolutePath)
        dest.writeByte(if (shouldRequestChildren) 1.toByte() else 0.toByte())
        dest.writeByte(if (isAutoUpload) 1.toByte() else 0.toByte())
    }

    companion object CREATOR : Parcelable.Creator<GetResourceWithParentsCompoundOperation> {
        override fun createFromParcel(parcel: Parcel): GetResourceWithParentsCompoundOperation {
            return GetResourceWithParentsCompoundOperation(parcel.readString()!!,
                    parcel.readString(),
                    parcel.readParcelable(AccountId::class.java.classLoader)!!,
                    File(Objects.requireNonNull(parcel.readString())),
                    parcel.readByte() != 0.toByte(),
                    parcel.readByte() != 0.toByte())
        }

        override fun newArray(size: Int): Array<GetResourceWithParentsCompoundOperation?> {
            return arrayOfNulls(size)
        }
    }
}
