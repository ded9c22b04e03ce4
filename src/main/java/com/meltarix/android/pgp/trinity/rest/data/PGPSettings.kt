package com.meltarix.android.pgp.trinity.rest.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The account's PGP settings on the service: whether the keys are kept in step across devices.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PGPSettings(
    @JsonProperty("syncEnabled") val syncEnabled: Boolean = false,
)
