/*
 * Tracks an attachment's download state and carries it through a Parcel by writing its ordinal,
 * then reading that int back as an index into the entries.
 */
package com.meltarix.portal.android.mail.compose.data.attachment

import android.os.Parcel
import android.os.Parcelable

/**
 * This status hold information of the attachment.
 */
enum class AttachmentStatus : Parcelable {
    NOT_DOWNLOADED,
    DOWNLOADED,
    IN_PROGRESS;

    /**
     * Numbers the states from one, so NOT_DOWNLOADED is 1 and IN_PROGRESS is 3, while the parcel
     * uses the zero-based ordinal.
     */
    val value: Int
        get() = this.ordinal + 1

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.ordinal)
    }

    companion object CREATOR : Parcelable.Creator<AttachmentStatus> {
        override fun createFromParcel(parcel: Parcel): AttachmentStatus {
            return entries[parcel.readInt()]
        }

        override fun newArray(size: Int): Array<AttachmentStatus?> {
            return arrayOfNulls(size)
        }
    }
}
