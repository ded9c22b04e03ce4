/*
 * Empties one trash container on the server with a request that has no body, then deletes the
 * local rows whose parent is that container. Unlike the other operations here, the caller passes
 * the path template, method and parameter straight to the base class. After the request,
 * syncLocalDB deletes direct children only, chosen by parent_id.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.ContentProviderOperation
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.EmptyBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper
import java.util.AbstractMap

/**
 * Deletes the whole trash folder content and removes its children from the local database.
 * The body is not used.
 */
class EmptyTrashOperation : AbstractResourceOperation<Any> {

    constructor(parcel: Parcel) : super(parcel)

    /**
     * Path, method and parameter are forwarded unchanged, so the caller decides which endpoint and
     * HTTP method empty the trash. resourceId names the trash container.
     */
    constructor(
            path: String,
            method: AbstractRestFSOperation.Method,
            parameter: String?,
            id: AccountId,
            resourceId: String) : super(
            path,
            method,
            parameter,
            id,
            resourceId)

    override fun convertURLsToInternalIds(result: Any) {
        val info = result as ResponseInfo
    }

    /**
     * Removes the trash container's child rows locally without looking at the server result.
     */
    override fun syncLocalDB(context: Context, result: Any?, collection: AbstractMap<*, *>?) {
        val rInfo = result as ResponseInfo?
        val contentResolver = context.contentResolver
        // The selection parent_id = resourceId only matches direct children. Rows further down,
        // such as items inside a trashed folder, do not match this selection.
        val operation = ContentProviderOperation
                .newDelete(Contract.getBaseResourceContainerUri(accountId))
                .withSelection("parent_id = ?", arrayOf(resourceId)).build()
        // The description names the container whose children are removed, so this batch can be
        // told apart in whatever the wrapper logs or reports.
        execute(contentResolver, listOf(
                ContentProviderOperationWrapper(
                        "DELETE children of $resourceId",
                        operation
                )))
    }

    /**
     * An empty body builder, because emptying the trash sends no request body.
     */
    override fun builder(): AbstractBodyBuilder {
        return EmptyBodyBuilder()
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EmptyTrashOperation> = object : Parcelable.Creator<EmptyTrashOperation> {

            // Rebuilds the operation entirely through the base class's Parcel constructor, because
            // this class adds no fields of its own.
            override fun createFromParcel(source: Parcel): EmptyTrashOperation {
                return EmptyTrashOperation(source)
            }

            override fun newArray(size: Int): Array<EmptyTrashOperation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
