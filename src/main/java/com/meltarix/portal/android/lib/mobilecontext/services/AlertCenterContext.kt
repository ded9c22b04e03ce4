package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Related structure as needed for the alert service follow.
 *
 * @param baseUri of the alert service.
 * @param metaInfoURI of the alert meta information.
 * @param alertItemsURI of the alert items.
 * @param atHint of the alert service.
 */
internal data class AlertCenterContext @JsonCreator constructor(
    @JsonProperty("baseURI")
    val baseUri: String?,
    @JsonProperty("metaInfoURI")
    val metaInfoURI: String?,
    @JsonProperty("alertItemsURI")
    val alertItemsURI: String?,
    @JsonProperty("at-hint")
    val atHint: String?,
)
