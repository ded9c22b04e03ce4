/*
 * Carries the user's HTTP referrer for JSON mapping, defaulting to null.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class UserHttpRequestRepresentationV1(
	@JsonProperty("referrer") val referrer: String? = null
)
