package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * InAppProductsFacade Context provides mobile context links and data for In-App product offerings
 * @param baseURI The mobile context relevant base URI of the service.
 * @param atHint The atHint value
 */
data class InAppProductsFacadeContext(
    @JsonProperty("baseURI")
    val baseURI: String,
    @JsonProperty("at-hint")
    val atHint: String?
)
