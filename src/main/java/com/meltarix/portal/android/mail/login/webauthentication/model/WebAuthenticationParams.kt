/*
 * Launch parameters for the web authentication screen, with one sealed variant per entry mode,
 * each carrying the tracking source. Every variant writes itself to a Parcel by hand, and its
 * CREATOR rebuilds it by reading the same fields in the same order, so writeToParcel and
 * createFromParcel must be changed together. The source is stored as its enum name and restored
 * with valueOf.
 */
package com.meltarix.portal.android.mail.login.webauthentication.model

import android.os.Parcel
import android.os.Parcelable

import com.meltarix.portal.android.mail.login.tracking.Source

sealed interface WebAuthenticationParams : Parcelable {
    val trackingSource: Source

    data class HybridLogin(override val trackingSource: Source) : WebAuthenticationParams {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HybridLogin> = object : Parcelable.Creator<HybridLogin> {
                override fun createFromParcel(parcel: Parcel): HybridLogin {
                    // valueOf throws if the stored name no longer matches a Source constant, and
                    // the non-null assertion throws if no string was read.
                    return HybridLogin(Source.valueOf(parcel.readString()!!))
                }

                override fun newArray(size: Int): Array<HybridLogin?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * No file descriptors or other special objects are written, so the content mask is 0.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(trackingSource.name)
        }
    }

    data class Registration(val brand: String,override val trackingSource: Source) : WebAuthenticationParams {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Registration> = object : Parcelable.Creator<Registration> {
                override fun createFromParcel(parcel: Parcel): Registration {
                    // Brand is read first and then the source name, matching the write order;
                    // swapping the two reads would put the source name into brand.
                    return Registration(parcel.readString()!!,Source.valueOf(parcel.readString()!!))
                }

                override fun newArray(size: Int): Array<Registration?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(brand)
            parcel.writeString(trackingSource.name)
        }
    }

    data class WebLogin(
        val loginData: LoginData,
        override val trackingSource: Source
    ) : WebAuthenticationParams {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<WebLogin> = object : Parcelable.Creator<WebLogin> {
                override fun createFromParcel(parcel: Parcel): WebLogin {
                    // LoginData is read with this class's class loader so that its class can be
                    // resolved while unparcelling; the non-null assertion fails if a null was
                    // written.
                    return WebLogin(parcel.readParcelable<LoginData>(WebLogin::class.java.classLoader)!!,Source.valueOf(parcel.readString()!!))
                }

                override fun newArray(size: Int): Array<WebLogin?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The write flags are passed on to the nested parcelable so it is written under the
            // same conditions.
            parcel.writeParcelable(loginData, flags)
            parcel.writeString(trackingSource.name)
        }
    }

    data class ReLogin(val loginName: String, val brand: String,override val trackingSource: Source) : WebAuthenticationParams {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ReLogin> = object : Parcelable.Creator<ReLogin> {
                override fun createFromParcel(parcel: Parcel): ReLogin {
                    // Three strings are read in write order: loginName, then brand, then the
                    // source name.
                    return ReLogin(parcel.readString()!!, parcel.readString()!!,Source.valueOf(parcel.readString()!!))
                }

                override fun newArray(size: Int): Array<ReLogin?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(loginName)
            parcel.writeString(brand)
            parcel.writeString(trackingSource.name)
        }
    }
}
