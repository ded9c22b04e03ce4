/*
 * Pairs a geo scope with an id and writes both to a parcel as two strings, the enum constant's
 * name first and then the id.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline

import android.os.Parcel
import android.os.Parcelable

data class GeoSearch(
    val type: GeoLocationType,
    val id: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<GeoSearch> {
        override fun createFromParcel(parcel: Parcel): GeoSearch {
            // Reads fields in the order writeToParcel wrote them; valueOf throws if the stored
            // name matches no GeoLocationType constant.
            return GeoSearch(
                type = GeoLocationType.valueOf(parcel.readString()!!),
                id = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GeoSearch?> {
            return arrayOfNulls(size)
        }
    }
}
