/*
 * A Jackson-bound content item implementing PclResponse, with a title, body, optional image, a
 * primary and optional secondary action, tracking info, a newBadge flag and a nested postAvise
 * state.
 */
package com.meltarix.portal.android.mail.smadi2.data.network.pcl

import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport

/**
 * Only secondaryActionResponse and newBadge have defaults (null and false); title, body, action
 * and postAvise are declared non-null.
 */
@ExcludeFromJacocoGeneratedReport
data class PostAvisePclResponse(
    @JsonProperty("useCase") override val useCase: String?,
    @JsonProperty("title") override val title: String,
    @JsonProperty("body") override val bodyResponse: BodyResponse,
    @JsonProperty("image") override val imageResponse: ImageResponse?,
    @JsonProperty("singleView") override val singleView: Boolean,
    @JsonProperty("singleAction") override val singleAction: Boolean,
    @JsonProperty("action") override val actionResponse: ActionResponse,
    @JsonProperty("secondaryAction") override val secondaryActionResponse: ActionResponse? = null,
    @JsonProperty("trackingInfo") override val tracking: TrackingInfoResponse?,
    @JsonProperty("postAvise") val postAvise: Metadata,
    @JsonProperty("newBadge") override val newBadge: Boolean = false,
) : PclResponse {
    /**
     * Wraps the single "state" string found under the "postAvise" key.
     */
    @ExcludeFromJacocoGeneratedReport
    data class Metadata(@JsonProperty("state") val state: String)
}
