package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import android.os.Parcel
import android.os.Parcelable

/**
 * How a file's content reaches RestFS: in one request, in chunks, or fetched by the server from
 * an external URI.
 */
enum class UploadType : Parcelable {
    SIMPLE,
    CHUNKED,
    URI;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadType> = object : Parcelable.Creator<UploadType> {
            override fun createFromParcel(source: Parcel): UploadType = valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<UploadType?> = arrayOfNulls(size)
        }
    }
}
