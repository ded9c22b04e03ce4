/*
 * Carries a storage account's uuid, Android account and context endpoint across Parcel boundaries.
 * The Parcelable code is hand-written, so writeToParcel and createFromParcel must keep the same
 * field order: uuid, then account, then endpoint.
 */
package com.meltarix.portal.cloud

import android.accounts.Account
import android.os.Parcel
import android.os.Parcelable

data class SmartDriveCredentials(
    val accountUuid: String,
    val account: Account,
    val contextEndpoint: String,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountUuid)
        parcel.writeParcelable(account, flags)
        parcel.writeString(contextEndpoint)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SmartDriveCredentials> {
        override fun createFromParcel(parcel: Parcel): com.meltarix.portal.cloud.SmartDriveCredentials {
            // Each read asserts non-null, so a parcel missing any field throws instead of yielding
            // partial credentials.
            val accountUuID = parcel.readString()!!
            val account = parcel.readParcelable<Account>(Account::class.java.classLoader)!!
            val contextEndPoint = parcel.readString()!!

           return SmartDriveCredentials(accountUuID, account, contextEndPoint)
        }

        override fun newArray(size: Int): Array<com.meltarix.portal.cloud.SmartDriveCredentials?> {
            return arrayOfNulls(size)
        }
    }

}
