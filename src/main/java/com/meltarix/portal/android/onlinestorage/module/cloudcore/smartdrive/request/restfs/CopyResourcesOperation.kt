/*
 * Describes a server-side copy of several resources into a destination container, sent as a
 * children/copy request whose query carries the conflict-resolution scheme. The source paths go
 * into a ResourceListBuilder that serves as the request body. The response is parsed as a map from
 * string keys to ResponsePartialInfoCompact entries, and their entity strings are then converted
 * to resource ids. The parent state is parcelled before the builder, and the parcel constructor
 * reads them back in that same order.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialInfoCompact
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.ResourceListBuilder

import java.util.AbstractMap

class CopyResourcesOperation : AbstractChildrenOperation<ResponsePartialInfoCompact> {

    @JvmField
    val resourceListBuilder: ResourceListBuilder

    /**
     * Each source path gets three parent steps in front, so "a/b.jpg" is sent as
     * "../../../a/b.jpg"; the destination path and the endpoint with its conflictResolution query
     * go to the parent.
     */
    constructor(
        resources: Array<String>,
        destinationPath: String,
        accountId: AccountId,
        conflictResolutionScheme: String
    ) : super(
        accountId,
        "__RESID__/children/copy?conflictResolution=$conflictResolutionScheme",
        destinationPath
    ) {
        resourceListBuilder = ResourceListBuilder()
        // resources are addressed relative to the children/copy endpoint
        resourceListBuilder.resources.addAll(resources.map { path -> "../../../$path" })
    }

    constructor(parcel: Parcel) : super(parcel) {
        // The non-null assertion means a parcel without a builder in this slot throws here instead
        // of leaving the field unset.
        resourceListBuilder = parcel.readParcelable<ResourceListBuilder>(ResourceListBuilder::class.java.classLoader)!!
    }

    override fun builder(): AbstractBodyBuilder {
        return resourceListBuilder
    }

    override fun convertURLsToInternalIds(parsedResults: Map<String, ResponsePartialInfoCompact>?) {
        // A null result map fails fast with IllegalArgumentException; entries whose entity string
        // is null or empty are kept as received.
        requireNotNull(parsedResults)
        for (obj in parsedResults.values) {
            val resource = obj
            val entityString = resource.entityString
            if (!entityString.isNullOrEmpty()) {
                resource.entityString = convertToResourceId(entityString)
            }
        }
    }

    override fun getResponseType(factory: TypeFactory): JavaType {
        return factory
            .constructMapType(
                MutableMap::class.java,
                String::class.java,
                ResponsePartialInfoCompact::class.java
            )
    }

    @Throws(LocalDataSyncFailedException::class)
    override fun syncLocalDB(context: Context, o: Map<String, ResponsePartialInfoCompact>?, map: AbstractMap<*, *>?) {
        val contentResolver = context.contentResolver

        // Supplies no database operations of its own; the content resolver is only passed through
        // to the parent's execute.
        execute(contentResolver, emptyList())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(resourceListBuilder, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CopyResourcesOperation> {
            override fun createFromParcel(parcel: Parcel): CopyResourcesOperation {
                return CopyResourcesOperation(parcel)
            }

            override fun newArray(size: Int): Array<CopyResourcesOperation?> {
                return arrayOfNulls(size)
            }
        }
    }

}
