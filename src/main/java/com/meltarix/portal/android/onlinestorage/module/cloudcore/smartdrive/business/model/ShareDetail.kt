/*
 * Carries one share of a resource, made up of its id, an optional share id and pin, an expiry
 * value and three flags, and flattens it into an Android Parcel so it can pass between components.
 * The Parcel constructor must read the fields in exactly the order writeToParcel writes them.
 * CREATOR is the entry Android uses to rebuild instances and arrays.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import android.os.Parcel
import android.os.Parcelable

data class ShareDetail(
    @JvmField val resourceId: String,
    @JvmField val shareId: String?,
    @JvmField val pin: String?,
    @JvmField val expirationDate: Long,
    @JvmField val writable: Boolean,
    @JvmField val hasPin: Boolean,
    @JvmField val notificationsEnabled: Boolean
) : Parcelable {
    /**
     * readString()!! throws if the first string is null; writeToParcel always puts the non-null
     * resourceId there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resourceId)
        parcel.writeString(shareId)
        parcel.writeString(pin)
        parcel.writeLong(expirationDate)
        // Each Boolean goes out as one byte, 1 or 0, and the reader treats any nonzero byte as
        // true.
        parcel.writeByte(if (writable) 1 else 0)
        parcel.writeByte(if (hasPin) 1 else 0)
        parcel.writeByte(if (notificationsEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShareDetail> {
        override fun createFromParcel(parcel: Parcel): ShareDetail {
            return ShareDetail(parcel)
        }

        override fun newArray(size: Int): Array<ShareDetail?> {
            return arrayOfNulls(size)
        }
    }
}
