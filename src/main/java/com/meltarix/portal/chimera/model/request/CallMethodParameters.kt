package com.meltarix.portal.chimera.model.request

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Call method parameters model
 *
 * @property interfaceName name of the interface
 * @property method name of the method
 * @property parameters parameters if needed. Can be empty.
 */
data class CallMethodParameters(
    @JsonProperty("interface")
    val interfaceName: String,
    @JsonProperty("method")
    val method: String,
    @JsonProperty("parameters")
    val parameters: Map<String, Any> = mapOf()
)
