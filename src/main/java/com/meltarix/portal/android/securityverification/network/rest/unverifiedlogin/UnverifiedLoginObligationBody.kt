/*
 * Carries one confirmation process secret as a JSON body, with the same key used for reading and
 * writing.
 */
package com.meltarix.portal.android.securityverification.network.rest.unverifiedlogin

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Under NON_EMPTY an empty secret is dropped, so the body is written as an empty object.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
internal data class UnverifiedLoginObligationBody(

    @param:JsonProperty("confirmationProcessSecret")
    @field:JsonProperty("confirmationProcessSecret")
    val confirmationProcessSecret: String
)
