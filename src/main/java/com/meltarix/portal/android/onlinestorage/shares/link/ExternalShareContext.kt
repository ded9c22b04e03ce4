/*
 * Sends an owner id and share hash through Android Parcels as two strings, written and read back
 * in the same order.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.os.Parcel
import android.os.Parcelable

data class ExternalShareContext(val ownerId: String, val shareHash: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ownerId)
        dest.writeString(shareHash)
    }

    class Creator : Parcelable.Creator<ExternalShareContext> {
        override fun createFromParcel(parcel: Parcel): ExternalShareContext = with(parcel) {
            // Read order must match writeToParcel; the assertions hold since both fields are
            // non-null when written.
            ExternalShareContext(readString()!!, readString()!!)
        }

        override fun newArray(size: Int): Array<ExternalShareContext?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalShareContext> = Creator()
    }
}
