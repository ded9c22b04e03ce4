/*
 * Unlinks resources from a virtual container by sending their relative paths to
 * "__RESID__/children/unlink", then removes the matching parent/child rows from the local
 * container table. The body is a ResourceListBuilder that holds one "../../../<id>" path per
 * resource. The response is a map of ResponsePartialInfoCompact. If that map is null or
 * countMultipartErrors reports zero for it, every requested resource is unlinked locally.
 * Otherwise only the keys that returned status 200 or 201 are unlinked. The builder travels
 * through a Parcel after the base state and is read back in the same order.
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
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.ResourceListBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper
import java.util.AbstractMap
import java.util.Collections

open class UnlinkResourcesFromVirtualContainerOperation : AbstractChildrenOperation<ResponsePartialInfoCompact> {
    /**
     * Holds the base class's resourceId, which is used as parent_id in every local delete.
     */
    private val virtualContainerResourceId = resourceId
    private val builder: ResourceListBuilder

    internal constructor(containerResourceId: String, resourceIds: Array<String>, accountId: AccountId) : super(accountId, "__RESID__/children/unlink", containerResourceId) {
        this.builder = ResourceListBuilder()
            .also { b ->
                val resources = Array(resourceIds.size) { index -> "../../../${resourceIds[index]}" }
                // Each id is prefixed with three parent steps, so the id "foo/bar" becomes
                // "../../../foo/bar".
                Collections.addAll(b.resources, *resources)
            }
    }

    internal constructor(parcel: Parcel) : super(parcel) {
        this.builder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and later use the class-typed readParcelable overload; the cast throws if
                // the Parcel holds no builder.
                parcel.readParcelable(ResourceListBuilder::class.java.classLoader, ResourceListBuilder::class.java) as ResourceListBuilder
            } else {
                parcel.readParcelable<ResourceListBuilder>(ResourceListBuilder::class.java.classLoader) as ResourceListBuilder
            }
    }

    /**
     * Deletes only the single container row that matches both the container id and the given child
     * id.
     */
    private fun buildRemoveFromVirtualContainer(resourceId: String): ContentProviderOperationWrapper {
        val containerIdAndResourceId = arrayOf(virtualContainerResourceId, resourceId)
        val dbTag = "DELETE child $resourceId from virtualContainer $virtualContainerResourceId"

        return ContentProviderOperation
            .newDelete(Contract.getBaseResourceContainerUri(accountId))
            .withSelection("parent_id = ? AND child_id = ?", containerIdAndResourceId)
            .build()
            .let { operation ->
                ContentProviderOperationWrapper(dbTag, operation, 0, 1)
            }
    }

    override fun builder(): AbstractBodyBuilder = builder

    override fun getResponseType(typeFactory: TypeFactory): JavaType {
        val type = typeFactory.constructMapType(Map::class.java, String::class.java, ResponsePartialInfoCompact::class.java)
        return type
    }

    @Suppress("UNCHECKED_CAST")
    override fun syncLocalDB(context: Context, result: Map<String, ResponsePartialInfoCompact>?, requestIdsForResult: AbstractMap<*, *>?) {
        val resultMap = result
        val contentResolver = context.contentResolver

        val ops =
            if (resultMap == null || countMultipartErrors(resultMap) == 0) {
                builder
                    .resources
                    .map { resourcePath ->
                        val splitResourcePath = (resourcePath as String).split("/")

                        // the last two path segments form the resource id
                        val resource = splitResourcePath[splitResourcePath.size - 2]
                        // Taking the last two segments reverses the request prefix:
                        // "../../../foo/bar" splits into five parts, and index 3 and index 4
                        // rebuild "foo/bar".
                        val source = splitResourcePath[splitResourcePath.size - 1]

                        buildRemoveFromVirtualContainer("$resource/$source")
                    }
            } else {
                // Only keys with status 200 or 201 are removed locally, after they are converted
                // to internal ids; failed unlinks keep their rows.
                resultMap
                    .filterValues { partialInfoCompact ->
                        partialInfoCompact.statusCode == 200 || partialInfoCompact.statusCode == 201
                    }
                    .keys
                    .map { key -> convertToResourceId(key) }
                    .map(::buildRemoveFromVirtualContainer)
            }
        execute(contentResolver, ops)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // Must stay after super.writeToParcel, because the parcel constructor reads the builder
        // only after the base state.
        parcel.writeParcelable(builder, 0)
    }

    internal companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UnlinkResourcesFromVirtualContainerOperation> {
            override fun createFromParcel(parcelIn: Parcel) = UnlinkResourcesFromVirtualContainerOperation(parcelIn)
            override fun newArray(size: Int) = arrayOfNulls<UnlinkResourcesFromVirtualContainerOperation>(size)
        }
    }
}
