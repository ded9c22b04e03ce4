/*
 * Pairs a share context with an optional PIN for Parcel transport: the context's two strings are
 * written first, then the PIN, and reading mirrors that order.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.os.Parcel
import android.os.Parcelable

data class ExternalShareContextWithPin(val externalShareContext: ExternalShareContext, val pin: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        externalShareContext.writeToParcel(dest, flags)
        dest.writeString(pin)
    }

    class Creator : Parcelable.Creator<ExternalShareContextWithPin> {
        override fun createFromParcel(parcel: Parcel): ExternalShareContextWithPin = with(parcel) {
            ExternalShareContextWithPin(
                ExternalShareContext.CREATOR.createFromParcel(this),
                readString()
            )
        }

        override fun newArray(size: Int): Array<ExternalShareContextWithPin?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalShareContextWithPin> = Creator()
    }
}
