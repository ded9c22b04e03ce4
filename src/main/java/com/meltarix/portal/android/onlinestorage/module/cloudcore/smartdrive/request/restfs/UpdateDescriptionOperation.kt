/*
 * Patches a resource's description on the server through the base property-update operation, then
 * writes that value into the local resource row. The value is read back from propertyUpdateBuilder
 * under namespace "ui:photoalbum", key "description". No URL conversion of the response takes
 * place.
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
import java.util.AbstractMap

class UpdateDescriptionOperation : AbstractPatchUpdateResourcePropertyOperation {

    constructor(accountId: AccountId, resourceId:String): super(accountId, resourceId) {

    }
    internal constructor(parcel: Parcel) : super(parcel)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AbstractPatchUpdateResourcePropertyOperation> {
            override fun createFromParcel(parcelIn: Parcel) = UpdateDescriptionOperation(parcelIn)
            override fun newArray(size: Int) = arrayOfNulls<AbstractPatchUpdateResourcePropertyOperation>(size)
        }
    }

    override fun convertURLsToInternalIds(result: Map<String, ResponsePartialInfoCompact>?) {

    }

    override fun syncLocalDB(context: Context, result: Map<String, ResponsePartialInfoCompact>?, requestIdsForResult: AbstractMap<*, *>?) {
        val contentResolver = context.contentResolver
        // When resourceId is null, an empty path segment is appended to the base resource URI.
        val resourceId = resourceId ?: ""
        // The !! throws if no "ui:photoalbum" namespace was set; a missing description key yields
        // a null value that is written to the column.
        val description = propertyUpdateBuilder.namespacePropertyMap["ui:photoalbum"]!!["description"]
        val ops: List<ContentProviderOperationWrapper> = listOf(
            ContentProviderOperationWrapper("UPDATING description of $resourceId to $description", ContentProviderOperation.newUpdate(Contract.getBaseResourceUri(accountId).buildUpon().appendEncodedPath(resourceId).build())
                .withValue("description", description).build(), 0, 1)
        )
        execute(contentResolver, ops)
    }
}
