/*
 * Groups five facet bodies, one for each place level from country down to street. One request can
 * then carry all five queries, each written under its own JSON key.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.facets

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

@Suppress("ConstructorParameterNaming")
data class GeoSuggestionsMultiFacetBody @JsonCreator constructor(
    @get:JsonProperty("countryQuery") val countryQuery: FacetBody,
    @get:JsonProperty("stateQuery") val stateQuery: FacetBody,
    @get:JsonProperty("cityQuery") val cityQuery: FacetBody,
    @get:JsonProperty("suburbQuery") val suburbQuery: FacetBody,
    @get:JsonProperty("streetQuery") val streetQuery: FacetBody
) : Serializable
