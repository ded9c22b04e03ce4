/*
 * Email address with an optional display name, written to and read from a Parcel by hand as two
 * nullable strings.
 */
package com.meltarix.portal.model

import android.os.Parcel
import android.os.Parcelable

data class Address(val address: String?, val personal: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(personal)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            // Reads in the same order writeToParcel writes, address then personal; changing the
            // order on one side swaps the fields.
            return Address(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }
}
