package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The eSIM offer: whether it is shown, which URLs it opens with and without eSIM support
 * and which URLs count as part of it. Empty strings when the config leaves them out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ESimJson(
    @JsonProperty("isEnabled") val isEnabled: Boolean = false,
    @JsonProperty("urlRegex") val urlRegex: String = "",
    @JsonProperty("defaultUrlIfESimSupported") val defaultUrlIfESimSupported: String = "",
    @JsonProperty("defaultUrlIfESimNotSupported") val defaultUrlIfESimNotSupported: String = "",
    @JsonProperty("alternativeBrandUrlIfEsimSupported") val alternativeBrandUrlIfEsimSupported: String = "",
    @JsonProperty("alternativeBrandUrlIfEsimNotSupported") val alternativeBrandUrlIfEsimNotSupported: String = "",
)
