/*
 * Carries the filter criteria for a photo timeline search so they can be passed between Android
 * components as a Parcelable. The criteria are a media type, an optional year range, an optional
 * place filter given as text or as GeoSearch entries, and an optional date range in milliseconds.
 * writeToParcel and CREATOR.createFromParcel mirror each other: each nullable field is preceded by
 * an int flag, 0 for absent and 1 for present. The reader consumes fields in exactly the order the
 * writer emits them, so adding or reordering a field on one side without the other shifts every
 * later field.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline

import android.os.Parcel
import android.os.Parcelable

data class TimelineSearchParams(
    val mType: SearchMediaType = SearchMediaType.ALL,
    val fromYear: Int? = null,
    val toYear: Int? = null,
    val geoSearchByText: String? = null,
    val geoSearchByIds: List<GeoSearch>? = null,
    val fromDateMs: Long? = null,
    val toDateMs: Long? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by constant name and restored with valueOf, so a name that no longer
        // matches a SearchMediaType constant makes createFromParcel throw
        // IllegalArgumentException.
        parcel.writeString(mType.name)
        // Example: fromYear = 2020 writes 1 then 2020, while null writes only 0, which the reader
        // turns back into null.
        if (fromYear == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fromYear)
        }

        if (toYear == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(toYear)
        }

        // No flag is needed here because writeString records null itself and readString returns
        // it.
        parcel.writeString(geoSearchByText)

        if (geoSearchByIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the items so the reader knows how many GeoSearch entries to
            // rebuild; an empty list writes 1 then 0 and comes back as an empty list, not null.
            parcel.writeInt(geoSearchByIds.size)
            for (search in geoSearchByIds) {
                search.writeToParcel(parcel, flags)
            }
        }
        if (fromDateMs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(fromDateMs)
        }

        if (toDateMs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(toDateMs)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineSearchParams> = object : Parcelable.Creator<TimelineSearchParams> {
            override fun createFromParcel(parcel: Parcel): TimelineSearchParams {

                val mediaType = SearchMediaType.valueOf(parcel.readString()!!)

                val fromYear: Int? = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }

                val toYear: Int? = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }

                val text = parcel.readString()

                // Items are rebuilt through GeoSearch.CREATOR, which must consume exactly what
                // GeoSearch.writeToParcel wrote, or the date fields after the list are misread.
                val ids: ArrayList<GeoSearch>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    val length = parcel.readInt()
                    val list: ArrayList<GeoSearch> = ArrayList(length)
                    (0 until length).forEach { _ ->
                        val clItem =
                            GeoSearch.CREATOR.createFromParcel(parcel)
                        list.add(clItem)
                    }
                    list
                }

                val fromDateMs: Long? = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                }

                val toDateMs: Long? = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                }

                return TimelineSearchParams(mediaType, fromYear, toYear, text, ids, fromDateMs, toDateMs)
            }

            override fun newArray(size: Int): Array<TimelineSearchParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
