package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A third party parameter is used to ingest external IDs into tracking.
 */
data class ThirdPartyParameterRepresentationV1(
    /**
     * The name of the partner (External system) who deliver the third party parameter.
     */
    @JsonProperty("partnerName") @get:JsonProperty("partnerName") val partnerName: String? = null,
    @JsonProperty("name") @get:JsonProperty("name") val name: String? = null,
    /**
     * The data protection level
     */
    @JsonProperty("piiGrade") @get:JsonProperty("piiGrade") val piiGrade: String? = null,
    @JsonProperty("value") @get:JsonProperty("value") val value: String? = null
)
