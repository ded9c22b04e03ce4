package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data structure which presents the information necessary to obfuscate a user id.
 *
 * @property baseURI Base url.
 * @property baseURIGooglePlay Base url for google play.
 * @property atHint Alternative user identifiers.
 */
data class UserIdObfuscationContext @JsonCreator constructor(
        @param:JsonProperty("baseURI")
        val baseURI: String,
        @param:JsonProperty("baseURIGooglePlay")
        val baseURIGooglePlay: String,
        @param:JsonProperty("at-hint")
        val atHint: String?)
