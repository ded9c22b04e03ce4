/*
 * Holds the drawable and string resource ids for one onboarding page and implements Parcelable by
 * hand so the pair can travel inside a fragment Bundle.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding

import android.os.Parcel
import android.os.Parcelable

data class OnboardingPageModel(val largeImage: Int, val text: Int) : Parcelable {

    /**
     * Fields are read in the order writeToParcel writes them, largeImage first and then text, so
     * changing one order without the other swaps the two ids.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(largeImage)
        parcel.writeInt(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnboardingPageModel> {
        override fun createFromParcel(parcel: Parcel): OnboardingPageModel {
            return OnboardingPageModel(parcel)
        }

        override fun newArray(size: Int): Array<OnboardingPageModel?> {
            return arrayOfNulls(size)
        }
    }
}
