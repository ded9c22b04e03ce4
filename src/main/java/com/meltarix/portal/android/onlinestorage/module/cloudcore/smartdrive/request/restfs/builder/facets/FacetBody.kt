/*
 * Models a facet request for Jackson: a raw JSON query tree sent as it is, plus a two-level map
 * from facet keys to the operations to run.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.facets

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode

import java.io.Serializable

@Suppress("ConstructorParameterNaming")
data class FacetBody @JsonCreator constructor(
    @get:JsonProperty("query") val query: JsonNode,
    @get:JsonProperty("facets") val facets: Map<String, Map<String, FacetOperations>>
) : Serializable
