/*
 * Reads the JSON "isActive" flag, kept as a string rather than a boolean, and an optional
 * "testgroup" value.
 */
package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class SocialMediaContext @JsonCreator constructor(
    @JsonProperty("isActive")
    val isActive: String,

    @JsonProperty("testgroup")
    val testgroup: String?
)
