/*
 * Carries the name and id of the local file being uploaded, so it can travel in the fragment's
 * argument bundle as a Parcelable.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.resourcebrowser

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects

data class UploadedInternalFile(
    val name: String,
    val id: Long

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the string first and then the long, and createFromParcel must read them in that same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeLong(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadedInternalFile> =
            object : Parcelable.Creator<UploadedInternalFile> {
                // The name is asserted non-null on read, since writeToParcel always writes a
                // non-null name.
                override fun createFromParcel(`in`: Parcel): UploadedInternalFile {
                    return UploadedInternalFile(
                        `in`.readString()!!,
                        `in`.readLong()
                    )
                }

                override fun newArray(size: Int): Array<UploadedInternalFile?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
