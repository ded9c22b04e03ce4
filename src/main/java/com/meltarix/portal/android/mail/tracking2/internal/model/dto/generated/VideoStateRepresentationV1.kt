/*
 * Holds one video's playback state as a Jackson-mapped record.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each field uses the same JSON name for reading and writing, and all four default to null;
 * properties maps names to nullable flags.
 */
data class VideoStateRepresentationV1(
    @param:JsonProperty("properties") @get:JsonProperty("properties") val properties: Map<String, Boolean?>? = null,
    @param:JsonProperty("phase") @get:JsonProperty("phase") val phase: String? = null,
    @param:JsonProperty("currentTime") @get:JsonProperty("currentTime") val currentTime: Float? = null,
    @param:JsonProperty("videoEventType") @get:JsonProperty("videoEventType") val videoEventType: String? = null
)
