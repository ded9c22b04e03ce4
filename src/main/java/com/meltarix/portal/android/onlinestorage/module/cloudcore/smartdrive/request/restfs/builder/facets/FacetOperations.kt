/*
 * Holds the sum and count operations requested for one facet, each given as a list of field names.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.facets

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * With NON_NULL, an operation left at its null default is left out of the JSON, so
 * FacetOperations(count = arrayOf("x")) writes only a count key.
 */
@Suppress("ConstructorParameterNaming")
@JsonInclude(JsonInclude.Include.NON_NULL)
data class FacetOperations @JsonCreator constructor(
    @get:JsonProperty("sum") val sum: List<String>? = null,
    @get:JsonProperty("count") val count: Array<String>? = null
) : Serializable
