/*
 * Holds the targeting values for one ad request. extra1 and extra2 are constructor parameters
 * only, with no stored property, and age is recomputed from birthday on every read.
 */
package com.meltarix.portal.android.mail.advertising.domain.model.targeting

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date

class AdTargeting(
    val section: String?,
    val categoryType: String?,
    val advertisingId: String,
    val tagId: String?,
    val optOut: Int,
    val accountBrand: String?,
    extra1: String,
    extra2: String,
    val postalCode: String?,
    val country: String?,
    val gender: Gender?,
    val birthday: Date?,
    val isGoogleSdkEnabled: Boolean,
    val accountTestGroup: String?,
) {

    /**
     * Counts whole years between birthday and now in the system zone, so a birthday one day short
     * of 34 years ago gives 33; a null birthday yields -1.
     */
    val age: Int
        get() = birthday?.let {
            ChronoUnit.YEARS.between(
                it.toInstant().atZone(ZoneId.systemDefault()),
                LocalDateTime.now().atZone(ZoneId.systemDefault()),
            )
        }?.toInt() ?: -1
}
