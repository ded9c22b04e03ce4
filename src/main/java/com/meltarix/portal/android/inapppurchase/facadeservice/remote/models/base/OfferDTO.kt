/*
 * Describes one purchasable offer as Jackson reads it: the sku to buy, an optional current sku and
 * proration mode, and the button, tracking and promo parts.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only currentSku and proration have Kotlin defaults. Button and promo are nullable, but Kotlin
 * callers must still pass them.
 */
data class OfferDTO @JsonCreator constructor(

    @param:JsonProperty("sku")
    val sku: String,

    @param:JsonProperty("currentSku")
    val currentSku: String? = null,

    @param:JsonProperty("proration")
    val proration: ProrationMode? = null,

    @param:JsonProperty("offerId")
    val offerId: Long,

    @param:JsonProperty("button")
    val button: ButtonDTO?,

    @param:JsonProperty("tracking")
    val tracking: OfferTrackingDTO,

    @param:JsonProperty("promo")
    val promo: OfferPromoDTO?
)
