package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data structure which represents user information service.
 *
 * @param baseUri   Base url.
 * @param atHint    Alternative user identifiers.
 */
data class UserInfoContext @JsonCreator constructor(
        @param:JsonProperty("baseURI")
        val baseUri: String?,
        @param:JsonProperty("at-hint")
        val atHint: String?)
