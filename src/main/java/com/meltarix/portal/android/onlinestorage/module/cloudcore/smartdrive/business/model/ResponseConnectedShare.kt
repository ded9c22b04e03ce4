/*
 * Holds one share as the server describes it, read from JSON by Jackson and passed between Android
 * components as a Parcelable. The JSON key "guestToken" fills shareHash. The two nullable
 * timestamps are parceled as an int presence flag, followed by the long only when the flag is 1.
 * All other fields are written and read in a fixed matching order.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class ResponseConnectedShare(
    @JsonProperty("creationMillis") val creationMillis: Long,
    @JsonProperty("modificationMillis") val modificationMillis: Long,
    @JsonProperty("shareCreationMillis") val shareCreationMillis: Long?,
    @JsonProperty("shareExpirationMillis") val shareExpirationMillis: Long?,
    @JsonProperty("name") val name: String,
    @JsonProperty("ownerName") val ownerName: String,
    @JsonProperty("guestToken") val shareHash: String,
    @JsonProperty("permission") val permission: SharePermission,
    @JsonProperty("hasPin") val hasPin: Boolean,
    @JsonProperty("guestURI") val guestURI: String,
    @JsonProperty("resourceType") val resourceType: String
) : Parcelable {

    // parcelable implementation
    override fun describeContents() = 0

    /**
     * The write order here must match the read order in createFromParcel exactly, or every later
     * field is read from the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(creationMillis)
        dest.writeLong(modificationMillis)
        // A null shareCreationMillis writes only 0; a value such as 5000 writes 1 then 5000.
        if (shareCreationMillis == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(shareCreationMillis)
        }
        if (shareExpirationMillis == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(shareExpirationMillis)
        }
        dest.writeString(name)
        dest.writeString(ownerName)
        dest.writeString(shareHash)
        // The permission is written as a Serializable object rather than as a name or ordinal, and
        // is cast back to SharePermission on read.
        dest.writeSerializable(permission)
        // The Boolean is stored as an int, 1 or 0, and read back as true for any nonzero value.
        dest.writeInt(if (hasPin) 1 else 0)
        dest.writeString(guestURI)
        dest.writeString(resourceType)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResponseConnectedShare> {
            // The strings are asserted non-null with !!, which holds because writeToParcel only
            // writes non-null String fields for them.
            override fun createFromParcel(source: Parcel): ResponseConnectedShare = ResponseConnectedShare(
                source.readLong(),
                source.readLong(),
                source.readInt().let { if (it == 0) null else source.readLong() },
                source.readInt().let { if (it != 0) source.readLong() else null },
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readSerializable() as SharePermission,
                source.readInt() != 0,
                source.readString()!!,
                source.readString()!!,
            )

            override fun newArray(size: Int): Array<ResponseConnectedShare?> = arrayOfNulls(size)
        }
    }
}
