/*
 * Models internal share list rows as either a section header for a SharesType or a wrapped
 * Resource, and both kinds are Parcelable. Each CREATOR reads back exactly the value its
 * writeToParcel wrote.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal

import android.os.Parcel
import android.os.Parcelable

import com.meltarix.portal.android.onlinestorage.shares.list.SharesType

sealed class InternalShareListItem : Parcelable {

    data class Section(val type: SharesType) : InternalShareListItem() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only the enum constant's name is written. On read, valueOf throws
            // IllegalArgumentException for an unknown name, and !! throws on a null string.
            parcel.writeString(type.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Section> {
            override fun createFromParcel(parcel: Parcel): Section {
                return Section(SharesType.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<Section?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Resource(val resource: com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource) :
            InternalShareListItem() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The nested Resource parcels itself and is restored through the class loader given in
            // createFromParcel.
            parcel.writeParcelable(resource, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Resource> {
            override fun createFromParcel(parcel: Parcel): Resource {
                val resourceFromParcel: com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource? =
                    parcel.readParcelable(Resource::class.java.classLoader)
                return Resource(resourceFromParcel!!)
            }

            override fun newArray(size: Int): Array<Resource?> {
                return arrayOfNulls(size)
            }
        }
    }
}
