/*
 * Holds one step's canvas, URIs, id, flag and config values so they can be written to a Parcel.
 * The Parcel constructor must read the fields in the same order that writeToParcel writes them.
 */
package com.meltarix.portal.android.mail.uppnative.orchestrator

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.meltarix.portal.android.mail.uppnative.data.models.UppNativeCanvas

internal data class UppNativeCheckpoint(

    val canvas: UppNativeCanvas,

    val successUri: Uri,

    val verificationId: String,

    val isComplete: Boolean,

    val windowIdentifier: Int,

    val forcedLayerName: String?

) : Parcelable {

    /**
     * Each !! throws if that field was written as null. valueOf throws on a canvas name that is
     * not in the enum.
     */
    constructor(parcel: Parcel) : this(
        canvas = UppNativeCanvas.valueOf(parcel.readString()!!),
        successUri = parcel.readParcelable(UppNativeCheckpoint::class.java.classLoader)!!,
        verificationId = parcel.readString()!!,
        isComplete = parcel.readInt() != 0,
        windowIdentifier = parcel.readInt(),
        forcedLayerName = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The canvas is stored by its enum name, so renaming a constant breaks the reading of
        // parcels that were already written.
        parcel.writeString(canvas.name)
        parcel.writeParcelable(successUri, flags)
        parcel.writeString(verificationId)
        // True is written as 1, and any nonzero int reads back as true.
        parcel.writeInt(if (isComplete) 1 else 0)
        parcel.writeInt(windowIdentifier)
        parcel.writeString(forcedLayerName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UppNativeCheckpoint> {
        override fun createFromParcel(parcel: Parcel): UppNativeCheckpoint = UppNativeCheckpoint(parcel)

        override fun newArray(size: Int): Array<UppNativeCheckpoint?> = arrayOfNulls(size)
    }
}
