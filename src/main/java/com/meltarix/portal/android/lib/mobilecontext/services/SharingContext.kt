package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Sharing service context
 * @param sharingUri points to the sharing service api
 */
data class SharingContext @JsonCreator constructor(
    @JsonProperty("baseURI") val sharingUri: String?
)
