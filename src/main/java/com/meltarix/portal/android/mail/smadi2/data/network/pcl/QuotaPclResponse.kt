/*
 * Describes a quota-type response that Jackson maps from JSON and that fills the PclResponse
 * contract, with each constructor parameter bound to its JSON key through @JsonProperty. On top of
 * the shared fields it carries quota metadata. The image, tracking and use-case fields are
 * nullable. The secondary action defaults to null and the badge flag defaults to false when a
 * Kotlin caller omits them.
 */
package com.meltarix.portal.android.mail.smadi2.data.network.pcl

import com.fasterxml.jackson.annotation.JsonProperty

data class QuotaPclResponse(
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
    @JsonProperty("quota") val quota: Metadata
) : PclResponse {
    /**
     * Pairs a product string with its list of levels, which may be empty.
     */
    data class Metadata(
        @JsonProperty("product") val product: String,
        @JsonProperty("levels") val levels: List<Level>
    ) {
        /**
         * Describes one level, keyed by an integer minPercentage, with its color, texts and
         * display flags. Nothing here sorts the levels, checks their range or rejects duplicates.
         */
        data class Level(
            @JsonProperty("color") val color: String,
            @JsonProperty("minPercentage") val minPercentage: Int,
            @JsonProperty("text") val text: String,
            @JsonProperty("infoText") val infoText: String,
            @JsonProperty("sticky") val sticky: Boolean = false,
            @JsonProperty("cancelViewHidden") val cancelViewHidden: Boolean = false,
            @JsonProperty("infoTextEmphasized") val infoTextEmphasized: Boolean = false
        )
    }
}
