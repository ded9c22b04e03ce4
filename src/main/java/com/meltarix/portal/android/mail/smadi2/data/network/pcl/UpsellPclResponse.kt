/*
 * Describes a promotion card read from JSON with Jackson. UpsellPclResponse fills the shared
 * PclResponse card fields from JSON keys, some of which are named differently in Kotlin, such as
 * "body" and "trackingInfo". It also adds the nested "upsell" object as Metadata.
 */
package com.meltarix.portal.android.mail.smadi2.data.network.pcl

import com.fasterxml.jackson.annotation.JsonProperty

data class UpsellPclResponse(
    @JsonProperty("useCase") override val useCase: String?,
    @JsonProperty("title") override val title: String,
    @JsonProperty("body") override val bodyResponse: BodyResponse,
    @JsonProperty("image") override val imageResponse: ImageResponse?,
    @JsonProperty("singleView") override val singleView: Boolean,
    @JsonProperty("singleAction") override val singleAction: Boolean,
    @JsonProperty("action") override val actionResponse: ActionResponse,
    @JsonProperty("secondaryAction") override val secondaryActionResponse: ActionResponse? = null,
    @JsonProperty("trackingInfo") override val tracking: TrackingInfoResponse?,
    @JsonProperty("newBadge") override val newBadge: Boolean = false,
    @JsonProperty("upsell") val upsell: Metadata
) : PclResponse {

    /**
     * Holds the nested "upsell" object. The JSON key "productID" maps to productId, and both
     * fields are non-null strings.
     */
    data class Metadata(
        @JsonProperty("productID") val productId: String,
        @JsonProperty("upsellSubtitle") val upsellSubtitle: String
    )
}
