/*
 * Carries product, offer, funnel, partner and discount labels as optional strings, each mapped by
 * Jackson to the JSON key of the same name.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class ProductSalesInfoRepresentationV1(
    @JsonProperty("productGroupId")
    @get:JsonProperty("productGroupId")
    val productGroupId: String? = null,
    @JsonProperty("productGroupName")
    @get:JsonProperty("productGroupName")
    val productGroupName: String? = null,
    @JsonProperty("productName")
    @get:JsonProperty("productName")
    val productName: String? = null,
    @JsonProperty("offerId")
    @get:JsonProperty("offerId")
    val offerId: String? = null,
    @JsonProperty("sku")
    @get:JsonProperty("sku")
    val sku: String? = null,
    @JsonProperty("funnelId")
    @get:JsonProperty("funnelId")
    val funnelId: String? = null,
    @JsonProperty("funnelName")
    @get:JsonProperty("funnelName")
    val funnelName: String? = null,
    @JsonProperty("funnelEntryPoint")
    @get:JsonProperty("funnelEntryPoint")
    val funnelEntryPoint: String? = null,
    @JsonProperty("partnerId")
    @get:JsonProperty("partnerId")
    val partnerId: String? = null,
    @JsonProperty("partnerName")
    @get:JsonProperty("partnerName")
    val partnerName: String? = null,
    @JsonProperty("discountId")
    @get:JsonProperty("discountId")
    val discountId: String? = null
)
