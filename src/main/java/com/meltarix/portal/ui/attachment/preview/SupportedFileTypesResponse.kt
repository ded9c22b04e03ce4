/*
 * Jackson maps the JSON field fileTypesAllowed onto supportedFileTypes.
 */
package com.meltarix.portal.ui.attachment.preview

import com.fasterxml.jackson.annotation.JsonProperty

internal data class SupportedFileTypesResponse(
    @JsonProperty("fileTypesAllowed")
    val supportedFileTypes: List<String>
)
