package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Descriptor for a service.
 *
 * @property smartActionsURI The smartActions URI of the service.
 * @property atHint The "at-hint" of the service.
 */
data class SidContractsContext @JsonCreator constructor(
    @JsonProperty("smartActionsURI")
    val smartActionsURI: String?,
    @JsonProperty("at-hint")
    val atHint: String?
)
