/*
 * Moves a list of source resources into a target folder through the "children/move" endpoint, with
 * the caller's conflict resolution added as a query parameter. The request body lists each source
 * as a relative path. After the response, the local resource_container links of the moved
 * resources are deleted. Any resource whose stored parent already equals the target is skipped. If
 * the multipart response reports errors, only entries with status 301 are unlinked. Otherwise
 * every requested source is unlinked. The body builder is parceled after the superclass state.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.ContentProviderOperation
import android.content.Context
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialInfoCompact
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialMultiResource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.ResourceListBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import java.util.LinkedList
import java.util.AbstractMap

open class MoveResourcesOperation : AbstractChildrenOperation<ResponsePartialInfoCompact> {

    /**
     * The destination folder id. It is compared with each resource's stored parent so that
     * resources already inside the target keep their container link.
     */
    private val targetResourceId: String?

    private val builder: ResourceListBuilder

    constructor(sourceResourceIds: Array<String>, resourceId: String, accountId: AccountId, conflictResolution: String) :
            super(accountId, "__RESID__/children/move?conflictResolution=" + conflictResolution, resourceId) {
        targetResourceId = this.resourceId
        builder = ResourceListBuilder().apply {
            // Each source id X is sent as "../../../X".
            resources.addAll(sourceResourceIds.map { id ->
                "../../../$id"
            })
        }
    }

    constructor(source: Parcel) : super(source) {
        targetResourceId = resourceId
        // The builder must be read after super(source), because writeToParcel writes it after the
        // superclass state. On API 33 and later the typed readParcelable overload is used.
        builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            source.readParcelable(ResourceListBuilder::class.java.classLoader, ResourceListBuilder::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            source.readParcelable(ResourceListBuilder::class.java.classLoader)!!
        }
    }

    /**
     * Builds a delete of every resource_container row whose child_id equals the given id, which
     * unlinks the resource from any parent it had.
     */
    private fun buildRemoveFromParent(id: String): ContentProviderOperationWrapper {
        return ContentProviderOperationWrapper("DELETE resource $id from resource_container",
                ContentProviderOperation.newDelete(Contract.getBaseResourceContainerUri(accountId))
                        .withSelection("child_id = ? ", arrayOf(id))
                        .build(), 0, 1)
    }

    override fun builder(): AbstractBodyBuilder {
        return builder
    }

    override fun getResponseType(factory: TypeFactory): JavaType? {
        // The response is read as a map from a resource URL key to that resource's partial info.
        return factory.constructMapType(MutableMap::class.java, String::class.java, ResponsePartialInfoCompact::class.java)
    }

    @Throws(LocalDataSyncFailedException::class)
    override fun syncLocalDB(context: Context?, responseObject: Map<String, ResponsePartialInfoCompact>?, responseHeaders: AbstractMap<*, *>?) {
        @Suppress("UNCHECKED_CAST")
        val result = responseObject
        val resolver = context!!.contentResolver
        val helper = ResourceHelper(context)
        val operations: MutableList<ContentProviderOperationWrapper> = LinkedList<ContentProviderOperationWrapper>()
        // If any part of the response failed, unlinking is driven by the response entries instead
        // of the request list.
        if (result != null && countMultipartErrors(result) != 0) {
            for ((key, value) in result) {
                // The response key is a URL, so it is converted to an internal id before the
                // database lookup.
                val conflictingUri = convertToResourceId(key)
                // On this partial-failure path only entries with status 301 are unlinked; all
                // other entries are left as they are.
                if (value.statusCode == 301) {
                    // If it's already in the target folder, don't delete it.
                    val resourceFromDb = helper.getResourceById(accountId, conflictingUri)
                    if (resourceFromDb == null || targetResourceId != resourceFromDb.parentResourceId) {
                        operations.add(buildRemoveFromParent(conflictingUri))
                    }
                }
            }
        } else {
            for (resUrl in builder.resources) {
                // Only the last two path segments are kept. For example, "../../../a/b" splits
                // into ["..", "..", "..", "a", "b"] and gives "a/b".
                val uriParts = (resUrl as String).split("/").toTypedArray()
                val uri = uriParts[uriParts.size - 2] + "/" + uriParts[uriParts.size - 1]
                // If it's already in the target folder, don't delete it.
                val resourceFromDb = helper.getResourceById(accountId, uri)
                if (resourceFromDb == null || targetResourceId != resourceFromDb.parentResourceId) {
                    operations.add(buildRemoveFromParent(uri))
                }
            }
        }
        // All deletes are applied in one call; the list may be empty.
        execute(resolver, operations)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // The builder is written last, matching the order the Parcel constructor reads it back.
        dest.writeParcelable(builder, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoveResourcesOperation> = object : Parcelable.Creator<MoveResourcesOperation> {
            override fun createFromParcel(source: Parcel): MoveResourcesOperation? {
                return MoveResourcesOperation(source)
            }

            override fun newArray(size: Int): Array<MoveResourcesOperation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
