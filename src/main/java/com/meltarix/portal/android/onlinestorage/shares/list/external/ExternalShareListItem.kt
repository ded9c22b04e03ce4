/*
 * Defines a closed set of list entries that can be parcelled: a row holding one ConnectedShare, or
 * a header for a SharesType. Each subclass has its own CREATOR and writes only its single field.
 * Creators and writers are matched per subclass, so a parcel must be read back with the creator of
 * the same subclass that wrote it.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external

import android.os.Parcel
import android.os.Parcelable

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ConnectedShare
import com.meltarix.portal.android.onlinestorage.shares.list.SharesType

sealed class ExternalShareListItem : Parcelable {

    data class Resource(val resource: ConnectedShare) : ExternalShareListItem() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Resource> {
                override fun createFromParcel(parcel: Parcel): Resource {
                    // The class loader of Resource is used to find the nested ConnectedShare's
                    // creator. The !! throws NullPointerException if the parcel held null at this
                    // position.
                    return Resource(parcel.readParcelable(Resource::class.java.classLoader)!!)
                }

                override fun newArray(size: Int): Array<Resource?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The flags are passed through unchanged to the nested share's own writeToParcel.
            parcel.writeParcelable(resource, flags)
        }
    }

    data class Section(val type: SharesType) : ExternalShareListItem() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Section> {
                override fun createFromParcel(parcel: Parcel): Section {
                    // valueOf throws IllegalArgumentException if the stored name matches no
                    // constant. Renaming an enum constant therefore breaks restoring Section items
                    // parcelled under the old name. intValue is not used for this.
                    return Section(SharesType.valueOf(parcel.readString()!!))
                }

                override fun newArray(size: Int): Array<Section?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The type is stored by its name
            parcel.writeString(type.name)
        }
    }
}
