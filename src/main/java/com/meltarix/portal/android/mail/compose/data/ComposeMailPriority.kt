/*
 * Maps the three mail priorities to numeric codes (HIGH 1, NORMAL 3, LOW 5), stored as a Byte and
 * parceled as an Int.
 */
package com.meltarix.portal.android.mail.compose.data

import android.os.Parcel
import android.os.Parcelable

enum class ComposeMailPriority(priority: Int) : Parcelable {
    NORMAL(3),
    LOW(5),
    HIGH(1);

    val priority = priority.toByte()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(priority.toInt())
    }

    companion object CREATOR : Parcelable.Creator<ComposeMailPriority> {
        override fun createFromParcel(parcel: Parcel): ComposeMailPriority {
            // Any code other than 1 or 5 falls back to NORMAL, so reading 3 or 7 both give NORMAL.
            return when (parcel.readInt()) {
                5 -> LOW
                1 -> HIGH
                else -> NORMAL
            }
        }

        override fun newArray(size: Int): Array<ComposeMailPriority?> {
            return arrayOfNulls(size)
        }
    }
}
