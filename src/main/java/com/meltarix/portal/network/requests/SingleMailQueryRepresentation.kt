/*
 * Holds one mail sub-query as a list of condition strings, empty by default.
 */
package com.meltarix.portal.network.requests

import com.fasterxml.jackson.annotation.JsonProperty

data class SingleMailQueryRepresentation(@JsonProperty("conditions") val conditions: List<String> = emptyList())
