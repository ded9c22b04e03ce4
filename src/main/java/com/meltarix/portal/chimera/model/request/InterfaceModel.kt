package com.meltarix.portal.chimera.model.request

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Interface model
 *
 * @property name name of the entry
 * @property version version of the entry
 */
data class InterfaceModel(
    @JsonProperty("name")
    val name: String,
    @JsonProperty("version")
    val version: String
)
