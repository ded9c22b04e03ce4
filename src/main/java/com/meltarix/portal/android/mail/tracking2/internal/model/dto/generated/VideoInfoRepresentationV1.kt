/*
 * Describes a video for tracking (article and teaser data, placement, provider, player and
 * playback state), mapped by Jackson to same-named JSON keys.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property is nullable and defaults to null. duration is the only numeric field, and
 * videoState nests another representation.
 */
data class VideoInfoRepresentationV1(
	@JsonProperty("articleId") val articleId: String? = null,
	@JsonProperty("teaserHeadline") val teaserHeadline: String? = null,
	@JsonProperty("contentCategory") val contentCategory: String? = null,
	@JsonProperty("position") val position: String? = null,
	@JsonProperty("variant") val variant: String? = null,
	@JsonProperty("provider") val provider: String? = null,
	@JsonProperty("videoState") val videoState: VideoStateRepresentationV1? = null,
	@JsonProperty("duration") val duration: Float? = null,
	@JsonProperty("contentType") val contentType: String? = null,
	@JsonProperty("videoPlayer") val videoPlayer: String? = null
)
