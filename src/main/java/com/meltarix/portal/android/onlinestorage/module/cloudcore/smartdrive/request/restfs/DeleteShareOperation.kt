/*
 * Removes a resource's share with a bodyless DELETE on "__RESID__/share", then deletes the
 * matching share rows from the local database. No response type is given and no URLs are
 * converted, so the reply is never parsed. The local cleanup depends only on resourceId.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.ContentProviderOperation
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.EmptyBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper
import java.util.AbstractMap

/**
 * DELETE __RESID__/share
 * The body is not used.
 * When the request is finished successfully it returns nothing.
 */
class DeleteShareOperation : AbstractRestFSOperation<Any> {

    /**
     * The base class gets the path template "__RESID__/share", DELETE, no parameter and the
     * resource id.
     */
    constructor(
            id: AccountId,
            resourceId: String) : super("__RESID__/share", AbstractRestFSOperation.Method.DELETE, null, id, resourceId)

    constructor(parcel: Parcel) : super(parcel)

    /**
     * Returning null means there is no response type to deserialize into, which fits a reply that
     * carries no content.
     */
    override fun getResponseType(factory: TypeFactory): JavaType? {
        return null
    }

    override fun convertURLsToInternalIds(result: Any) {}

    /**
     * Deletes every share row for this resource, so a resource with several shares loses all of
     * them locally in one operation.
     */
    override fun syncLocalDB(context: Context, result: Any?, collection: AbstractMap<*, *>?) {
        val resolver = context.contentResolver
        // A null resourceId is replaced with "" so the selection argument is never null. The
        // delete then matches only rows whose resource_id is empty.
        val resourceId = resourceId ?: ""
        val operation = ContentProviderOperation.newDelete(Contract.getBaseResourceShareUri(accountId))
                .withSelection("resource_id = ?", arrayOf(resourceId))
                .build()
        // The description string includes the resource id so that this delete can be told apart in
        // whatever the wrapper logs or reports.
        execute(resolver, listOf(ContentProviderOperationWrapper("DELETE SHARES with resourceId: $resourceId", operation, 0, 1)))
    }

    override fun builder(): AbstractBodyBuilder {
        return EmptyBodyBuilder()
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<DeleteShareOperation> {

            override fun createFromParcel(source: Parcel): DeleteShareOperation {
                return DeleteShareOperation(source)
            }

            override fun newArray(size: Int): Array<DeleteShareOperation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
