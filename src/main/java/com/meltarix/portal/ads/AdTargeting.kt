/*
 * Holds the user and consent data sent with ad requests, mostly as mutable properties. Custom
 * accessors normalise country, gender and birthday, and the helpers derive values such as age in
 * years and a country_postal key.
 */
package com.meltarix.portal.ads

import com.meltarix.portal.android.mail.advertising.domain.model.targeting.Gender
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale

class AdTargeting(
    var section: String?,
    var categoryType: String?,
    var isPayingCustomer: Boolean,
    var hashedAccountId: String?,
    var advertisingId: String,
    var tagId: String?,
    var optOut: Int,
    var accountBrand: String?,
    var acString: String,
    var tcString: String,
    var postalCode: String?,
    country: String?,
    gender: Gender?,
    birthday: Date?,
    var isGoogleSdkEnabled: Boolean = false,
    var isCriteoSdkEnabled: Boolean = false,
    val accountTestGroup: String? = "",
    val accountUuid: String? = "",
) {

    /**
     * Only later assignments go through this setter, so the constructor value is stored without
     * upper-casing.
     */
    var country: String? = country
        set(country) {
            field = country?.uppercase(Locale.getDefault())
        }

    // a missing gender is reported as UNKNOWN
    var gender: Gender? = gender
        get() = field ?: Gender.UNKNOWN

    // hands out a copy so callers cannot mutate the stored date
    var birthday: Date? = birthday
        get() = field?.let { Date(it.time) }

    /**
     * Whole years from the birthday to now in the system zone, or -1 without a birthday; e.g. a
     * birthday one day short of 30 years ago gives 29.
     */
    fun getAge(): Int {
        val value: Int
        value = if (birthday != null) {
            ChronoUnit.YEARS.between(
                birthday!!.toInstant().atZone(ZoneId.systemDefault()),
                LocalDateTime.now().atZone(ZoneId.systemDefault()),
            ).toInt()
        } else {
            -1
        }
        return value
    }

    fun hasAge(): Boolean {
        return getAge() != -1
    }

    fun hasTcString(): Boolean {
        // Blank covers both empty and whitespace-only strings.
        return !tcString.isBlank()
    }

    fun hasAcString(): Boolean {
        return !acString.isBlank()
    }

    fun hasCountry(): Boolean {
        return country != null
    }

    fun getCountryAndPostalCode(): String {
        // A null part is written as the text null; e.g. country DE with no postal code gives
        // DE_null.
        return "${country}_$postalCode"
    }
}
