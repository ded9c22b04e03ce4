/*
 * Turns a Parcelable into the raw bytes of a Parcel it is written to.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.os.Parcel
import android.os.Parcelable

fun Parcelable.toByteArray(): ByteArray {
    val parcel = Parcel.obtain()
    try {
        writeToParcel(parcel, 0)
        return parcel.marshall()
    } finally {
        // Recycling in finally returns the parcel even when writing or marshalling throws.
        parcel.recycle()
    }
}
