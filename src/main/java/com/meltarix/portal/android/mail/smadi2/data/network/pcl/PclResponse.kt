/*
 * Models a PCL response as a sealed interface that Jackson deserializes polymorphically by its
 * useCase property. The value "quota" selects QuotaPclResponse and "upsell" selects
 * UpsellPclResponse. Any other or missing value falls back to Default.
 */
package com.meltarix.portal.android.mail.smadi2.data.network.pcl

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * With visible = true, useCase stays in the JSON handed to the chosen subtype, so Default can also
 * bind it to its own useCase field.
 */
@Suppress("LongParameterList")
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.PROPERTY,
    defaultImpl = PclResponse.Default::class,
    visible = true,
    property = "useCase"
)
@JsonSubTypes(
    JsonSubTypes.Type(name = "quota", value = QuotaPclResponse::class),
    JsonSubTypes.Type(name = "upsell", value = UpsellPclResponse::class)
)
sealed interface PclResponse {

    val useCase: String?
    val title: String
    val bodyResponse: BodyResponse
    val actionResponse: ActionResponse
    val secondaryActionResponse: ActionResponse?
    val imageResponse: ImageResponse?
    val singleView: Boolean
    val singleAction: Boolean
    val tracking: TrackingInfoResponse?
    val newBadge: Boolean

    /**
     * Fallback subtype. The JSON keys "body", "image", "action", "secondaryAction" and
     * "trackingInfo" map to differently named properties, and only secondaryAction and newBadge
     * declare Kotlin defaults (null and false).
     */
    data class Default(
        @JsonProperty("useCase")
        override val useCase: String?,
        @JsonProperty("title")
        override val title: String,
        @JsonProperty("body")
        override val bodyResponse: BodyResponse,
        @JsonProperty("image")
        override val imageResponse: ImageResponse?,
        @JsonProperty("singleView")
        override val singleView: Boolean,
        @JsonProperty("singleAction")
        override val singleAction: Boolean,
        @JsonProperty("action")
        override val actionResponse: ActionResponse,
        @JsonProperty("secondaryAction")
        override val secondaryActionResponse: ActionResponse? = null,
        @JsonProperty("trackingInfo")
        override val tracking: TrackingInfoResponse?,
        @JsonProperty("newBadge")
        override val newBadge: Boolean = false

    ) : PclResponse
}
