/*
 * Wraps the promotion identifier that an OfferDTO may carry.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A null or missing id stops construction.
 */
data class OfferPromoDTO @JsonCreator constructor(

    @param:JsonProperty("id")
    val id: String
)
