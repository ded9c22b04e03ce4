/*
 * Describes a resource to create or upload. Jackson turns it into JSON, skipping null fields and
 * any "stability" key, and it is passed between Android components as a Parcelable. The field name
 * is sent as "path". writeToParcel and CREATOR must write and read the fields in the same order.
 * Nullable Boolean and Long values are stored as an int presence flag, followed by the value when
 * the flag is 1.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.node.ObjectNode
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.requestsmodel.CreateSharesRequestBody

@JsonIgnoreProperties("stability")
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ResourceParameter @JvmOverloads constructor(
    @JsonProperty("path") val name: String? = null,
    @JsonProperty("resourceType") val resourceType: ResourceType,
    @JsonProperty("properties") val properties: ObjectNode? = null,
    @JsonProperty("uploadType") val uploadType: UploadType,
    @JsonProperty("forceOverwrite") val forceOverwrite: Boolean? = null,
    @JsonProperty("size") val size: Long? = null,
    @JsonProperty("shareRequest") val shareRequest: CreateSharesRequestBody? = null,

    ) : Parcelable {

    // file resource with a known size
    constructor(
        uploadType: UploadType,
        size: Long?
    ) : this(
        resourceType = ResourceType.FILE, uploadType = uploadType, size = size
    )

    // parcelable implementation
    override fun describeContents() = 0

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in exactly
     * that order, so any change must be made in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // The enum is stored by its constant name and rebuilt with valueOf, so renaming a
        // ResourceType constant breaks parcels written before the rename.
        dest.writeString(resourceType.name)
        dest.writeSerializable(properties)
        // UploadType writes its own layout here, and UploadType.CREATOR reads it back.
        uploadType.writeToParcel(dest, flags)

        // A null value writes only a 0 flag; true writes 1 then 1, and false writes 1 then 0.
        if (forceOverwrite == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (forceOverwrite) 1 else 0)
        }

        // For example, size = 2048 writes the int 1 and then the long 2048, while a null size
        // writes only 0.
        if (size == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(size)
        }
        dest.writeSerializable(shareRequest)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResourceParameter> {
            // Every read that follows a flag is done only when that flag is nonzero, which keeps
            // the reads aligned with the writes.
            override fun createFromParcel(source: Parcel): ResourceParameter = ResourceParameter(
                source.readString(),
                ResourceType.valueOf(source.readString()!!),
                source.readSerializable() as ObjectNode?,
                UploadType.CREATOR.createFromParcel(source),
                source.readInt().let { if (it == 0) null else source.readInt() != 0 },
                source.readInt().let { if (it != 0) source.readLong() else null },
                source.readSerializable() as CreateSharesRequestBody?,
            )

            override fun newArray(size: Int): Array<ResourceParameter?> = arrayOfNulls(size)
        }
    }
}
