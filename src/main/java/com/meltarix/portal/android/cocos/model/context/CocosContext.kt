/*
 * Top-level Jackson-mapped context: the client record plus a free-form map of general properties.
 */
package com.meltarix.portal.android.cocos.model.context

import com.fasterxml.jackson.annotation.JsonProperty

data class CocosContext(
    @JsonProperty("client") val client: Client,
    @JsonProperty("properties") val properties: Map<String, Any>
)
