/*
 * Jackson fills supportedFileTypes from the JSON array "fileTypesAllowed" when it reads this
 * response.
 */
package com.meltarix.portal.android.onlinestorage.oovpreview.remote.model

import com.fasterxml.jackson.annotation.JsonProperty

data class SupportedFileTypesResponse(
    @JsonProperty("fileTypesAllowed")
    val supportedFileTypes: List<String>,
)
