/*
 * Holds the texts and account id for the onboarding bubble and writes them to a Parcel by hand, so
 * they can travel in a fragment's argument Bundle.
 */
package com.meltarix.portal.mail.maillist.view.oneinbox

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * The companion object named CREATOR serves as the Parcelable creator.
 */
@SuppressLint("ParcelCreator")
data class BubbleOnBoardingFragmentViewDetails(
    val titleHint: String = "",
    val title: String = "",
    val subtitle: String = "",
    val actionButtonText: String = "",
    val doNotShowAgainText: String = "",
    val accountId: Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in the same
     * order, so both methods must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(titleHint)
            writeString(title)
            writeString(subtitle)
            writeString(actionButtonText)
            writeString(doNotShowAgainText)
            writeLong(accountId)
        }
    }

    companion object CREATOR : Parcelable.Creator<BubbleOnBoardingFragmentViewDetails> {
        override fun createFromParcel(parcel: Parcel): BubbleOnBoardingFragmentViewDetails {
            // Arguments are positional and match the write order. Each readString()!! throws if a
            // null string comes back.
            return BubbleOnBoardingFragmentViewDetails(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<BubbleOnBoardingFragmentViewDetails?> {
            return arrayOfNulls(size)
        }
    }
}
