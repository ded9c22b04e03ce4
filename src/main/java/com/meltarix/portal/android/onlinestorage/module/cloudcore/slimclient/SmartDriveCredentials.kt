package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient

import android.accounts.Account
import android.os.Parcel
import android.os.Parcelable

/**
 * Credentials needed to access the online storage of an account.
 *
 * @property accountUuid The CloudService Account UUID.
 * @property account The Android account.
 * @property contextEndpoint The ContextEndpoint.
 */
data class SmartDriveCredentials(
    val accountUuid: String,
    val account: Account,
    val contextEndpoint: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountUuid)
        parcel.writeParcelable(account, flags)
        parcel.writeString(contextEndpoint)
    }

    /**
     * The Creator for [SmartDriveCredentials].
     */
    companion object CREATOR : Parcelable.Creator<SmartDriveCredentials> {
        override fun createFromParcel(parcel: Parcel): SmartDriveCredentials {
            return SmartDriveCredentials(
                parcel.readString()!!,
                parcel.readParcelable(Account::class.java.classLoader)!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SmartDriveCredentials?> {
            return arrayOfNulls(size)
        }
    }
}
