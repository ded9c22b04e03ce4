package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The headers of one part of a RestFS multipart answer. The Location header names the created
 * resource; ResponsePartialMultiResource rewrites it to an internal resource id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ResponseHeaders(
    @JsonProperty("Location")
    var location: String? = null,
)
