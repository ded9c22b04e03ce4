/*
 * Permanently deletes one resource that is already in the trash with a bodyless DELETE, then
 * removes that resource's row from the local database. The server reply is read as a map of
 * ResponsePartialInfoCompact, and any non-empty entityString in it is rewritten into a resource
 * id. The local delete always uses resourceId and never reads the reply.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialInfoCompact
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.EmptyBodyBuilder
import java.util.AbstractMap

/**
 * Delete permanently a resource from trash.
 * DELETE __RESID__
 *
 * The body is not used.
 */
class DeleteResourceFromTrashOperation : AbstractResourceOperation<Any> {

    /**
     * The path template is only the "__RESID__" placeholder. It is passed to the base class with
     * the DELETE method, no parameter, and the resource id.
     */
    constructor(
            id: AccountId,
            resourceId: String) : super("__RESID__", AbstractRestFSOperation.Method.DELETE, null, id, resourceId)

    constructor(parcel: Parcel) : super(parcel)

    /**
     * Goes through every value in the reply map and rewrites entityString in place with
     * convertToResourceId. Empty or null strings are skipped, so they stay as they were.
     */
    override fun convertURLsToInternalIds(result: Any) {
        val resourceInfoMap = result as Map<String, ResponsePartialInfoCompact>
        resourceInfoMap?.let {
            for (info in resourceInfoMap.values) {
                if (!TextUtils.isEmpty(info.entityString)) {
                    info.entityString = convertToResourceId(info.entityString)
                }
            }
        }
    }

    /**
     * Ignores both result and collection and queues a single delete for resourceId, so the local
     * row is removed whatever the server sent back.
     */
    override fun syncLocalDB(context: Context, result: Any?, collection: AbstractMap<*, *>?) {
        val contentResolver = context.contentResolver
        execute(contentResolver, listOf(buildDeleteOperation(resourceId)))
    }

    override fun builder(): AbstractBodyBuilder {
        return EmptyBodyBuilder()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeleteResourceFromTrashOperation> =
                object : Parcelable.Creator<DeleteResourceFromTrashOperation> {
                    override fun createFromParcel(source: Parcel): DeleteResourceFromTrashOperation {
                        return DeleteResourceFromTrashOperation(source)
                    }

                    override fun newArray(size: Int): Array<DeleteResourceFromTrashOperation?> {
                        return arrayOfNulls(size)
                    }
                }
    }
}
