/*
 * Carries the details and permissions of a share and moves them across Android parcels.
 * writeToParcel hands off to the companion's write extension, and CREATOR hands off to create,
 * which reads fields back in the same order. Booleans travel as single bytes, 1 or 0, and the
 * creation time travels as a nullable boxed value.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import android.os.Parcel
import android.os.Parcelable

data class ConnectedShare(
    val ownerName: String,
    val shareHash: String,
    val resourceType: String,
    val name: String,
    val hasPin: Boolean,
    val shareExpirationMillis: Long,
    val shareCreationMillis: Long?,
    val writable: Boolean,
    val readable: Boolean,
    val deletable: Boolean
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Delegating to the companion keeps the write order next to the read order in create.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = write(dest)

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ConnectedShare> {
            override fun createFromParcel(parcel: Parcel) = create(parcel)
            // Array slots start as null for the framework to fill.
            override fun newArray(size: Int) = arrayOfNulls<ConnectedShare>(size)
        }

        fun create(parcel: Parcel): ConnectedShare {
            // Reads must follow write's exact order: four strings, pin byte, expiry long, nullable
            // creation value, then writable, readable, deletable bytes. Any mismatch shifts every
            // later field, and !! throws if a string comes back null.
            val ownerName = parcel.readString()!!
            val shareHash = parcel.readString()!!
            val resourceType = parcel.readString()!!
            val name = parcel.readString()!!
            // Any nonzero byte reads as true; write only stores 1 or 0.
            val isLocked = parcel.readByte() != 0.toByte()
            val expirationDateMillis = parcel.readLong()
            val shareCreationMillis = parcel.readValue(Long::class.java.classLoader) as Long?
            val isWriteable = parcel.readByte() != 0.toByte()
            val isReadable = parcel.readByte() != 0.toByte()
            val isDeletable = parcel.readByte() != 0.toByte()
            return ConnectedShare(
                ownerName,
                shareHash,
                resourceType,
                name,
                isLocked,
                expirationDateMillis,
                shareCreationMillis,
                isWriteable,
                isReadable,
                isDeletable
            )
        }

        fun ConnectedShare.write(parcel: Parcel) {
            parcel.writeString(ownerName)
            parcel.writeString(shareHash)
            parcel.writeString(resourceType)
            parcel.writeString(name)
            parcel.writeByte(if (hasPin) 1 else 0)
            parcel.writeLong(shareExpirationMillis)
            // The creation time is written as a nullable value, so null comes back as null.
            parcel.writeValue(shareCreationMillis)
            parcel.writeByte(if (writable) 1 else 0)
            parcel.writeByte(if (readable) 1 else 0)
            parcel.writeByte(if (deletable) 1 else 0)
        }
    }
}
