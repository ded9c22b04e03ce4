/*
 * Holds banner ad switches read from JSON, and each switch is off unless it is supplied.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key excludedAdPlacementFolder is singular while the property name is plural, and the
 * property stays null when no value is given.
 */
data class Smadi2x(
    @JsonProperty("isIbaEnabled") val isIbaEnabled: Boolean = false,
    @JsonProperty("isHtmlBannerEnabled") val isHtmlBannerEnabled: Boolean = false,
    @JsonProperty("isGoogleBannerEnabled") val isGoogleBannerEnabled: Boolean = false,
    @JsonProperty("isCriteoBannerEnabled") val isCriteoBannerEnabled: Boolean = false,
    @JsonProperty("excludedAdPlacementFolder") val excludedAdPlacementFolders: String? = null
)
