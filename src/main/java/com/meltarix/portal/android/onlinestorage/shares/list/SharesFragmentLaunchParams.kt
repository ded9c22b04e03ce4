/*
 * Holds the optional values used to open the shares screen and saves them to and restores them
 * from a Parcel. writeToParcel and CREATOR must use the same field order: an Int for the tab flag,
 * then the three strings, then an Int for the notification flag. hashCode and toString are written
 * by hand. equals is still the data-class one, which compares all five fields, so equal objects
 * still get equal hashes.
 */
package com.meltarix.portal.android.onlinestorage.shares.list

import android.os.Parcel
import android.os.Parcelable

data class SharesFragmentLaunchParams(
    val openResourceId: String? = null,
    val openResourceName: String? = null,
    val accountId: String? = null,
    val selectSharedWithMeTab: Boolean = false,
    val fromNotification: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SharesFragmentLaunchParams> {
            override fun createFromParcel(parcel: Parcel): SharesFragmentLaunchParams {
                // Kotlin evaluates named arguments in the order they are written, so the tab flag
                // is read first even though it is declared fourth. This matches the order
                // writeToParcel uses.
                return SharesFragmentLaunchParams(
                    selectSharedWithMeTab = parcel.readInt() != 0,
                    openResourceId = parcel.readString(),
                    openResourceName = parcel.readString(),
                    accountId = parcel.readString(),
                    fromNotification = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SharesFragmentLaunchParams?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Fields are hashed and printed with selectSharedWithMeTab first
    override fun hashCode(): Int {
        // Each string that is null adds 0 before the next multiply by 31. With all default values,
        // the result is false's hash multiplied by 31 four times, plus false's hash.
        var result = selectSharedWithMeTab.hashCode()
        result = result * 31 + (openResourceId?.hashCode() ?: 0)
        result = result * 31 + (openResourceName?.hashCode() ?: 0)
        result = result * 31 + (accountId?.hashCode() ?: 0)
        result = result * 31 + fromNotification.hashCode()
        return result
    }

    override fun toString(): String {
        return "SharesFragmentLaunchParams(selectSharedWithMeTab=$selectSharedWithMeTab, " +
            "openResourceId=$openResourceId, openResourceName=$openResourceName, " +
            "accountId=$accountId, fromNotification=$fromNotification)"
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are written as 1 or 0. createFromParcel treats any nonzero Int as true.
        parcel.writeInt(if (selectSharedWithMeTab) 1 else 0)
        parcel.writeString(openResourceId)
        parcel.writeString(openResourceName)
        parcel.writeString(accountId)
        parcel.writeInt(if (fromNotification) 1 else 0)
    }
}
