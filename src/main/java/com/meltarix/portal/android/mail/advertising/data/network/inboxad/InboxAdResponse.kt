/*
 * Holds one inbox ad as Jackson reads it from JSON. Every property is nullable, so code using it
 * must handle missing values. The fallback field nests another ad of the same shape, and that ad
 * can itself have a fallback. Several JSON keys differ from the property names (products,
 * androidmail, campaignid, bannerid), so renaming a property must keep its @JsonProperty value.
 */
package com.meltarix.portal.android.mail.advertising.data.network.inboxad

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.mail.smadi2.data.network.AdImageContent
import com.meltarix.portal.android.mail.smadi2.data.network.Icons
import com.meltarix.portal.android.mail.smadi2.data.network.PlayOutPlatformParameters
import com.meltarix.portal.android.mail.smadi2.data.network.TrackingResponse
import java.util.Date

/**
 * expiresAt is parsed from a string whose zone offset has no colon, such as +0100. This differs
 * from the colon form used for the ID5 timestamp.
 */
data class InboxAdResponse(
    @JsonProperty("position") val position: Int?,
    @JsonProperty("sender") val sender: String?,
    @JsonProperty("subject") val subject: String?,
    @JsonProperty("preview") val preview: String?,
    @JsonProperty("icons") val icons: Icons?,
    @JsonProperty("promotext") val promotext: String?,
    @JsonProperty("type") val type: String?,
    @JsonProperty("contentUrl") val contentUrl: String?,
    @JsonProperty("optoutUrl") val optoutUrl: String?,
    @JsonProperty("measurePoints") val measurePoints: TrackingResponse?,
    @JsonProperty("targeting") val targeting: Map<String, String>?,
    @JsonProperty("expiresAt") @JsonFormat(
        shape = JsonFormat.Shape.STRING,
        pattern = "yyyy-MM-dd'T'HH:mm:ssZ"
    ) val expiresAt: Date?,
    @JsonProperty("fallback") val fallback: InboxAdResponse?,
    @JsonProperty("campaignid") val campaignId: String?,
    @JsonProperty("bannerid") val bannerId: String?,
    @JsonProperty("products") val adImages: AdImageContent? = AdImageContent(),
    @JsonProperty("androidmail") val playOutPlatformParameters: PlayOutPlatformParameters?,
    @JsonProperty("showVisuals") val showVisuals: Boolean? = false,
    @JsonProperty("ppid") val ppid: String? = null
)
