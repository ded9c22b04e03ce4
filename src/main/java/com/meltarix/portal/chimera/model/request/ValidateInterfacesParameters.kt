package com.meltarix.portal.chimera.model.request

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Validate interfaces parameters model
 *
 * @property interfaces List of interface entries according to [InterfaceModel]
 */
data class ValidateInterfacesParameters(
    @JsonProperty("interfaces")
    val interfaces: List<InterfaceModel>
)
