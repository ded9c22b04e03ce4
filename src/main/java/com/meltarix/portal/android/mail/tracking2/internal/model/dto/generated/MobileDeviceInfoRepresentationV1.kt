/*
 * Describes the client device by code, model, OS API level, OS version and maId as a
 * Jackson-mapped value with one JSON key per property.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All five properties are nullable with null defaults, so partial device data still maps.
 */
data class MobileDeviceInfoRepresentationV1(
    @param:JsonProperty("deviceCode") @get:JsonProperty("deviceCode") val deviceCode: String? = null,
    @param:JsonProperty("deviceModel") @get:JsonProperty("deviceModel") val deviceModel: String? = null,
    @param:JsonProperty("osApiLevel") @get:JsonProperty("osApiLevel") val osApiLevel: String? = null,
    @param:JsonProperty("clientOSVersion") @get:JsonProperty("clientOSVersion") val clientOSVersion: String? = null,
    @param:JsonProperty("maId") @get:JsonProperty("maId") val maId: String? = null,
)
