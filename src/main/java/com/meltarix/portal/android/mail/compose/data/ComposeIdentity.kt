/*
 * Holds one sender identity of an account, with its address, name and signature, as a Parcelable
 * value. equals and hashCode cover all six fields, and writeToParcel and createFromParcel must
 * keep the same field order to round-trip.
 */
package com.meltarix.portal.android.mail.compose.data

import android.os.Parcel
import android.os.Parcelable

class ComposeIdentity(
    val id: Long,
    val identity: String,
    val address: String,
    val name: String,
    val signature: String,
    val accountId: Long
) : Parcelable {

    /**
     * Builds an empty identity, with both ids 0 and every string empty.
     */
    constructor() : this(0L, "", "", "", "", 0L)

    /**
     * A nonempty signature made only of spaces, such as " ", still counts as present.
     */
    fun hasSignature(): Boolean = signature.isNotEmpty()

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComposeIdentity) return false

        if (id != other.id) return false
        if (identity != other.identity) return false
        if (address != other.address) return false
        if (name != other.name) return false
        if (signature != other.signature) return false
        if (accountId != other.accountId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + identity.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + signature.hashCode()
        result = 31 * result + accountId.hashCode()
        return result
    }

    /**
     * Writes a long, four strings and a long; createFromParcel reads them back in exactly this
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(identity)
        parcel.writeString(address)
        parcel.writeString(name)
        parcel.writeString(signature)
        parcel.writeLong(accountId)
    }

    /**
     * Returns only the identity string, so identities that differ only in other fields print
     * alike.
     */
    override fun toString(): String {
        return identity
    }

    companion object CREATOR : Parcelable.Creator<ComposeIdentity> {
        /**
         * Each !! throws if a string comes back null; writeToParcel only writes the non-null
         * fields.
         */
        override fun createFromParcel(parcel: Parcel): ComposeIdentity {
            return ComposeIdentity(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ComposeIdentity?> {
            return arrayOfNulls(size)
        }
    }
}
