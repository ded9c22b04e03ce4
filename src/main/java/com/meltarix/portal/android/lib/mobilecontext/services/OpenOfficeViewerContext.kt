/*
 * Carries viewer endpoints read from a JSON context object; Jackson builds it through the
 * annotated constructor, matching each JSON key to one parameter.
 */
package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Absent keys become null.
 */
data class OpenOfficeViewerContext @JsonCreator constructor(@JsonProperty("baseURI") val baseUri: String?,
                                            @JsonProperty("fileTypesAllowedURI") val fileTypesAllowedUri: String?,
                                            @JsonProperty("convertURI") val convertUri: String?,
                                            @JsonProperty("at-hint") val atHint: String?)
