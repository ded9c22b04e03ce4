/*
 * Tags where a compose attachment came from, and sends the tag through a Parcel as its byte value
 * widened to an Int.
 */
package com.meltarix.portal.android.mail.compose.data.attachment

import android.os.Parcel
import android.os.Parcelable

enum class AttachmentSource(val value: Byte) : Parcelable {
    LOCAL_FILESYSTEM(0),
    SMART_DRIVE(1),
    FORWARDED(2);

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(value.toInt())
    }

    companion object {
        @JvmField
        val map: Map<Int, AttachmentSource> = values().associateBy { it.value.toInt() }

        @JvmField
        val CREATOR = object : Parcelable.Creator<AttachmentSource> {
            // An Int with no matching constant gives a null lookup, and the !! turns that into a
            // NullPointerException.
            override fun createFromParcel(parcel: Parcel) = map[parcel.readInt()]!!

            override fun newArray(size: Int): Array<AttachmentSource?> = arrayOfNulls(size)
        }
    }
}
