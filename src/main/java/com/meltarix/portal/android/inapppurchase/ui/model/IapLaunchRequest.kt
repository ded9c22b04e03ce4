/*
 * Models the launch requests for a purchase screen as three variants that share account fields,
 * each serialized to a Parcel by hand. In each variant, writeToParcel writes the fields in a fixed
 * order and the CREATOR reads them back in exactly that order, so the two methods must always
 * change together. Only mediaCode may come back null; every other string is non-null asserted when
 * read. The asIntent extension places a request into an Intent under a key chosen by its variant.
 */
package com.meltarix.portal.android.inapppurchase.ui.model

import android.os.Parcel
import android.os.Parcelable

sealed interface IapLaunchRequest : Parcelable {
    /**
     * The currently active account.
     *
     * It is a unique String to identify a local user account on the client side.
     */
    val accountUuid: String

    /**
     * The name of the account user to display on purchase screen.
     */
    val displayName: String

    /**
     * This is a String that uniquely associates the transaction with a user.
     */
    val obfuscatedAccountId: String

    /**
     * Optional parameter.
     */
    val mediaCode: String?

    data class Facade(
        override val accountUuid: String,
        override val displayName: String,
        val entryPointId: String,
        override val obfuscatedAccountId: String,
        val activeProductId: String,
        override val mediaCode: String?,
        val fallbackEnabled: Boolean,
    ) : IapLaunchRequest {
        // This secondary constructor takes a flags bitmask in place of activeProductId and
        // fallbackEnabled. It leaves activeProductId empty and sets fallbackEnabled true only when
        // bit 0x40 is clear, so flags 0x41 gives false and flags 0x01 gives true.
        @Suppress("FunctionMinLength")
        constructor(
            accountUuid: String,
            displayName: String,
            entryPointId: String,
            obfuscatedAccountId: String,
            mediaCode: String?,
            flags: Int,
        ) : this(
            accountUuid,
            displayName,
            entryPointId,
            obfuscatedAccountId,
            "",
            mediaCode,
            (flags and 0x40) == 0,
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(accountUuid)
            dest.writeString(displayName)
            dest.writeString(entryPointId)
            dest.writeString(obfuscatedAccountId)
            dest.writeString(activeProductId)
            dest.writeString(mediaCode)
            // The Boolean is written as an int, 1 or 0, and createFromParcel treats any nonzero
            // int as true.
            dest.writeInt(if (fallbackEnabled) 1 else 0)
        }

        // Returning 0 declares no special contents, such as file descriptors, in the parcel.
        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Facade> {
            override fun createFromParcel(parcel: Parcel): Facade {
                // The reads must follow the writeToParcel order exactly, and a null in any field
                // other than mediaCode throws NullPointerException here.
                return Facade(
                    accountUuid = parcel.readString()!!,
                    displayName = parcel.readString()!!,
                    entryPointId = parcel.readString()!!,
                    obfuscatedAccountId = parcel.readString()!!,
                    activeProductId = parcel.readString()!!,
                    mediaCode = parcel.readString(),
                    fallbackEnabled = parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<Facade?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Cocos uses the same field order as Facade but has no trailing fallback int, so a parcel
     * written by one variant cannot be read by the other.
     */
    data class Cocos(
        override val accountUuid: String,
        override val displayName: String,
        val entryPointId: String,
        override val obfuscatedAccountId: String,
        val activeProductId: String,
        override val mediaCode: String?,
    ) : IapLaunchRequest {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(accountUuid)
            dest.writeString(displayName)
            dest.writeString(entryPointId)
            dest.writeString(obfuscatedAccountId)
            dest.writeString(activeProductId)
            dest.writeString(mediaCode)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Cocos> {
            override fun createFromParcel(parcel: Parcel): Cocos {
                return Cocos(
                    accountUuid = parcel.readString()!!,
                    displayName = parcel.readString()!!,
                    entryPointId = parcel.readString()!!,
                    obfuscatedAccountId = parcel.readString()!!,
                    activeProductId = parcel.readString()!!,
                    mediaCode = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<Cocos?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class RawJson(
        val rawJson: String,
        override val accountUuid: String,
        override val displayName: String,
        val entryPointId: String,
        override val obfuscatedAccountId: String,
        val activeProductId: String,
        override val mediaCode: String?,
    ) : IapLaunchRequest {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // rawJson goes first, ahead of the shared fields, and createFromParcel reads it first
            // as well.
            dest.writeString(rawJson)
            dest.writeString(accountUuid)
            dest.writeString(displayName)
            dest.writeString(entryPointId)
            dest.writeString(obfuscatedAccountId)
            dest.writeString(activeProductId)
            dest.writeString(mediaCode)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<RawJson> {
            override fun createFromParcel(parcel: Parcel): RawJson {
                return RawJson(
                    rawJson = parcel.readString()!!,
                    accountUuid = parcel.readString()!!,
                    displayName = parcel.readString()!!,
                    entryPointId = parcel.readString()!!,
                    obfuscatedAccountId = parcel.readString()!!,
                    activeProductId = parcel.readString()!!,
                    mediaCode = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<RawJson?> {
                return arrayOfNulls(size)
            }
        }
    }
}
