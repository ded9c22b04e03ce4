/*
 * Maps the tracking software's identity to JSON through Jackson, with each property bound to its
 * same-named key.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * tswName and tswVersion are non-null with no default; the other four default to null.
 */
data class TrackingSoftwareRepresentationV2(
	@JsonProperty("tswName") val tswName: String,
	@JsonProperty("tswVersion") val tswVersion: String,
	@JsonProperty("tswProfile") val tswProfile: String? = null,
	@JsonProperty("tagVersion") val tagVersion: String? = null,
	@JsonProperty("trackingInitiator") val trackingInitiator: String? = null,
	@JsonProperty("trackingInitiatorVersion") val trackingInitiatorVersion: String? = null
)
