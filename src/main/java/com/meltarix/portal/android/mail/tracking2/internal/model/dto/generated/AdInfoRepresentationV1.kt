package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An object to contain meta information of ads
 *
 * @param format The format of the ad.
 * @param property The property of the ad.
 */
internal data class AdInfoRepresentationV1(

    @param:JsonProperty(value = "format")
    @get:JsonProperty(value = "format")
    val format: String? = null,

    @param:JsonProperty(value = "property")
    @get:JsonProperty(value = "property")
    val property: String? = null
)
