/*
 * Holds the UI variant label that is reported with an offer.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key is the lowercase "uivariant", not the camel-case property name.
 */
data class OfferTrackingDTO @JsonCreator constructor(

    @param:JsonProperty("uivariant")
    val uiVariant: String
)
