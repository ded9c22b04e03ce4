/*
 * Carries one nullable layer name, read from and written to the JSON key nextShowLayer.
 */
package com.meltarix.portal.network.responses

import com.fasterxml.jackson.annotation.JsonProperty

data class NextForcedLayerResponse(
    @param:JsonProperty("nextShowLayer")
    @field:JsonProperty("nextShowLayer")
    val nextShowLayer: String?
)
