/*
 * Sends a POST to the resource's children endpoint that creates one file entry per given name,
 * each with upload type URI, and collects the server's answer for each name. Both constructors
 * fill the lazy resourceBuilder with those entries in list order, and builder() hands it out as
 * the request body. After the call, syncLocalDB sorts each response by status: upload URIs go into
 * nameToUploadUri and conflicting names into conflictedFiles. The class is Parcelable, and
 * writeToParcel must write fields in exactly the order the Parcel constructor reads them.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceParameter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialChildren
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.ResourceParameterBuilder
import java.util.AbstractMap
import java.util.Collections
import timber.log.Timber

class CreateFilesFromExternalUrisOperation : AbstractChildrenOperation<ResponsePartialChildren> {

    /**
     * Filled by syncLocalDB from successful responses. A name maps to null when the server
     * returned no upload URI. Insertion order is kept, so parcelling writes and restores the
     * entries in the same order.
     */
    var nameToUploadUri: LinkedHashMap<String?, Uri?> = linkedMapOf()

    /**
     * Holds the file names the server reported as conflicting
     */
    var conflictedFiles = arrayListOf<String>()

    /**
     * Kept across parcelling as a single byte, 1 for true and 0 for false.
     */
    val forceOverwrite: Boolean

    val resourceBuilder by lazy {
        ResourceParameterBuilder()
    }
    val uploadingResources: ArrayList<String>

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateFilesFromExternalUrisOperation> =
            object : Parcelable.Creator<CreateFilesFromExternalUrisOperation> {
                override fun createFromParcel(source: Parcel): CreateFilesFromExternalUrisOperation =
                    CreateFilesFromExternalUrisOperation(source)

                override fun newArray(size: Int): Array<CreateFilesFromExternalUrisOperation?> = arrayOfNulls(size)
            }
    }

    constructor(
        resourceId: String,
        uploadingResources: ArrayList<String>,
        forceOverwrite: Boolean,
        id: AccountId
    ) : super(
        "__RESID__/children",
        Method.POST,
        null,
        id,
        resourceId
    ) {
        this.uploadingResources = uploadingResources
        this.forceOverwrite = forceOverwrite
        // Adds one FILE entry with upload type URI per name, so a duplicate name produces a
        // duplicate entry.
        uploadingResources.forEach { fileName ->
            Collections.addAll(
                resourceBuilder.resources,
                ResourceParameter(
                    name = fileName,
                    resourceType = ResourceType.FILE,
                    uploadType = UploadType.URI
                )
            )
        }
    }

    constructor(parcel: Parcel) : super(parcel) {
        nameToUploadUri = linkedMapOf()
        // Reads the entry count written by writeToParcel, then that many name and Uri pairs. For
        // example, a count of 2 reads two pairs before the string lists are read.
        repeat((0 until parcel.readInt()).count()) {
            nameToUploadUri[parcel.readString()] = parcel.readParcelable(Uri::class.java.classLoader)
        }

        uploadingResources = arrayListOf()
        parcel.readStringList(uploadingResources)

        conflictedFiles = arrayListOf()
        parcel.readStringList(conflictedFiles)

        forceOverwrite = parcel.readByte() == 1.toByte()

        // The parcelled builder is skipped; it is rebuilt from the uploading resources
        parcel.readParcelable<ResourceParameterBuilder?>(ResourceParameterBuilder::class.java.classLoader)
        uploadingResources.forEach { uploadingResourceFileName ->
            Collections.addAll(
                resourceBuilder.resources,
                ResourceParameter(
                    name = uploadingResourceFileName,
                    resourceType = ResourceType.FILE,
                    uploadType = UploadType.URI
                )
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun syncLocalDB(
        context: Context,
        result: Map<String, ResponsePartialChildren>?,
        localStorageIdToCommand: AbstractMap<*, *>?
    ) {
        // A null result leaves both collections unchanged, and new entries are added to whatever
        // earlier calls recorded.
        result?.forEach { entry ->
            val fileResponse = entry.value
            when (fileResponse.statusCode) {
                // A success with a body records the parsed upload URI under the response key, and
                // a 200 or 201 without an entity adds nothing. For example, responses {a.txt: 201
                // with an upload URI, b.txt: 409} leave a.txt in nameToUploadUri and b.txt in
                // conflictedFiles.
                200, 201 -> fileResponse.entity?.let { entity ->
                    nameToUploadUri[entry.key] = entity.uploadURI?.let { uploadUri -> Uri.parse(uploadUri) }
                }
                409 -> {
                    Timber.Forest.w("status: is conflicted:%s", fileResponse)
                    conflictedFiles.add(entry.key)
                }
                else -> Timber.Forest.w("status: is not created:%s", fileResponse)
            }
        }
    }

    override fun builder() = resourceBuilder

    /**
     * The order here mirrors the Parcel constructor: base fields, map size and pairs, uploading
     * names, conflicted names, the flag byte, then the builder, which the reader discards and
     * rebuilds.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(nameToUploadUri.size)
        nameToUploadUri.forEach { entry ->
            dest.writeString(entry.key)
            dest.writeParcelable(entry.value, flags)
        }
        dest.writeStringList(uploadingResources)
        dest.writeStringList(conflictedFiles)
        dest.writeByte(if (forceOverwrite) 1 else 0)
        dest.writeParcelable(resourceBuilder, flags)
    }

    /**
     * Parses the body as a map from each resource name to its partial-children response, which is
     * the shape syncLocalDB iterates.
     */
    override fun getResponseType(typeFactory: TypeFactory): JavaType {
        return typeFactory.constructMapType(
            MutableMap::class.java,
            String::class.java,
            ResponsePartialChildren::class.java
        )
    }
}
