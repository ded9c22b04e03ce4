/*
 * Pairs a Resource with a scroll position, which defaults to 0,0, and makes the pair Parcelable.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business

import android.os.Parcel
import android.os.Parcelable

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.fragment.ScrollPosition

data class NavigationSegment @JvmOverloads constructor(val resource: Resource, var scrollPosition: ScrollPosition? = ScrollPosition(0, 0)) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(resource, flags)
        // CREATOR reads the fields back in this same order, so both sides must change together.
        dest.writeParcelable(scrollPosition, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NavigationSegment> = object : Parcelable.Creator<NavigationSegment> {
            // A null resource in the parcel throws a NullPointerException here, while a null
            // scroll position stays null.
            override fun createFromParcel(source: Parcel) = NavigationSegment(
                source.readParcelable(Resource::class.java.classLoader)!!,
                source.readParcelable(ScrollPosition::class.java.classLoader))
            // Returns an array of nulls of the given size, as the Parcelable framework expects.
            override fun newArray(size: Int): Array<NavigationSegment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
