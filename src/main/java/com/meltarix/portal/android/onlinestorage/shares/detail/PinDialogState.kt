/*
 * Models which pin dialog, if any, the share detail screen should show, as a sealed Parcelable
 * that can be saved in a Bundle. ReadableShare and WritableShare pass whether the share has a pin
 * up as hasPin, and HideDialog fixes it to false. Each variant writes one int, and its CREATOR
 * reads that int back, so both sides must stay in step.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail

import android.os.Parcel
import android.os.Parcelable

sealed class PinDialogState(val hasPin: Boolean) : Parcelable {

    data class ReadableShare(val hasPincode: Boolean) : PinDialogState(hasPincode) {
        companion object {
            /**
             * JvmField makes CREATOR a static field, which Android looks up by name when
             * unparcelling.
             */
            @field:JvmField
            val CREATOR = object : Parcelable.Creator<ReadableShare> {

                override fun createFromParcel(source: Parcel) =
                    ReadableShare(source.readInt() != 0)

                override fun newArray(size: Int) = arrayOfNulls<ReadableShare>(size)

            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Stored as 1 or 0, and any non-zero int reads back as true.
            dest.writeInt(if (hasPincode) 1 else 0)
        }

        override fun describeContents() = 0

    }

    data class WritableShare(val hasPincode: Boolean) : PinDialogState(hasPincode) {

        companion object {

            @field:JvmField
            val CREATOR = object : Parcelable.Creator<WritableShare> {

                override fun createFromParcel(source: Parcel) =
                    WritableShare(source.readInt() != 0)

                override fun newArray(size: Int) = arrayOfNulls<WritableShare>(size)

            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (hasPincode) 1 else 0)
        }

        override fun describeContents() = 0

    }

    object HideDialog : PinDialogState(false) {

        @field:JvmField
        val CREATOR = object : Parcelable.Creator<HideDialog> {
            override fun createFromParcel(source: Parcel) =
                HideDialog.also { source.readInt() }

            override fun newArray(size: Int) = arrayOfNulls<HideDialog>(size)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents() = 0

    }

}
