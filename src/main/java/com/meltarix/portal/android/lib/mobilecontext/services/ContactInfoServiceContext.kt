package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Contact info service context, which serves address suggestions and the address book
 * @param baseURI points to the suggestion service api
 * @param atHint name of preprovisioned suggestion service
 * @param addressbookURI points to the address book
 */
data class ContactInfoServiceContext @JsonCreator constructor(
    @JsonProperty("baseURI") val baseURI: String?,
    @JsonProperty("at-hint") val atHint: String?,
    @JsonProperty("addressbookURI") val addressbookURI: String?
)
