/*
 * Holds ID5 request inputs; ip, signature, advertisingId and gdprConsent are nullable and may be
 * absent.
 */
package com.meltarix.portal.android.mail.advertising.domain.model.id5

data class ID5RequestParams(
    val partnerId: Int,
    val bundle: String,
    val appVersion: String,
    val ip: String?,
    val userAgent: String,
    val signature: String?,
    val advertisingId: String?,
    val gdprConsent: String?
)
