/*
 * Describes one purchasable card read from JSON: an optional badge, icon and illustration around a
 * required product and its list of offers.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

internal data class CardDTO @JsonCreator constructor(
    @JsonProperty("badge")
    val badge: BulletDTO?,
    @JsonProperty("icon")
    val icon: String?,
    @JsonProperty("illustration")
    val illustration: String?,
    @JsonProperty("product")
    val product: ProductDTO,
    @JsonProperty("offers")
    val offers: List<OfferDTO>
)
