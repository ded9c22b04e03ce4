/*
 * Renames a stored resource. The first constructor records the new name as the "name" property of
 * the "ui:fs" namespace in the inherited property update builder. After the server call,
 * syncLocalDB reads that value back to update the local resource row and its synced status. The
 * external folder path travels with the operation through a Parcel: it is written after the
 * superclass state and read back in the same order.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialInfoCompact
import android.content.ContentProviderOperation
import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper

import java.io.File
import java.util.AbstractMap

/**
 * Renames a resource by patching its "ui:fs" name property.
 */
class UpdateResourceNameOperation : AbstractPatchUpdateResourcePropertyOperation {
    val externalFolder: File

    /**
     * resourceId and accountId go to the superclass, and the new name is kept only in
     * propertyUpdateBuilder, which syncLocalDB later reads.
     */
    constructor(resourceId: String, newUiName: String, accountId: AccountId?, externalFolder: File): super(accountId, resourceId) {
        this.externalFolder = externalFolder
        propertyUpdateBuilder.setPropertyTo("ui:fs", "name", newUiName)
    }

    constructor(parcel: Parcel) : super(parcel) {
        // Fields must be read in the order writeToParcel wrote them: superclass state first, then
        // this path. A null path throws IllegalArgumentException.
        val path = requireNotNull(parcel.readString()) {"externalFolder path must not be null in Parcel"}
        externalFolder = File(path)
    }

    override fun convertURLsToInternalIds(response: Map<String, ResponsePartialInfoCompact>?) {
        response as Map<*, *>?
    }

    override fun syncLocalDB(context: Context, response: Map<String, ResponsePartialInfoCompact>?, result: AbstractMap<*, *>?) {
        response as Map<*, *>?

        val resolver = context.contentResolver

        // Reads back the name stored by the constructor. The !! throws NullPointerException if the
        // "ui:fs" namespace is missing, while a missing "name" key gives null.
        val newName = propertyUpdateBuilder.namespacePropertyMap["ui:fs"]!!["name"]

        // Updates the row at the resource URI with the encoded resource id appended, writing the
        // raw name and its normalized form together so the two columns stay in step.
        execute(
            resolver,
            listOf(
                ContentProviderOperationWrapper(
                    "UPDATING name of $resourceId to: $newName",
                    ContentProviderOperation.newUpdate(Contract.getBaseResourceUri(accountId).buildUpon().appendEncodedPath(resourceId).build())
                        .withValue("name_normalized", ResourceHelper.normalizeFileName(newName))
                        .withValue("name", newName)
                        .build(),
                    1,
                    1
                )
            )
        )

        ResourceHelper.updateResourceSyncedStatus(resolver, resourceId, null, accountId)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(externalFolder.absolutePath)

    }

    companion object CREATOR : Parcelable.Creator<UpdateResourceNameOperation> {
        override fun createFromParcel(parcel: Parcel): UpdateResourceNameOperation {
            return UpdateResourceNameOperation(parcel)
        }

        override fun newArray(size: Int): Array<UpdateResourceNameOperation?> {
            return arrayOfNulls(size)
        }
    }
}
