package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * This class stores legacy tracking parameters.
 */
data class LegacyParametersRepresentationV1(
    /**
     * Specifies the name of the brain tracker.
     */
    @JsonProperty("legacyBrainName")
    @get:JsonProperty("legacyBrainName")
    val legacyBrainName: String? = null
)
