/*
 * Jackson binds the same five level names as ResponseGeoSearchSuggestionsAggregation, but each one
 * holds a UiGeoRaw instead of a list.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each default expression builds a new UiGeoRaw, so no two fields or instances share a default
 * object.
 */
data class ResponseGeoSearchSuggestionsAggregationRaw(
    @JsonProperty(value = "countryQuery")
    val countryQuery: UiGeoRaw = UiGeoRaw(),
    @JsonProperty(value = "cityQuery")
    val cityQuery: UiGeoRaw = UiGeoRaw(),
    @JsonProperty(value = "suburbQuery")
    val suburbQuery: UiGeoRaw = UiGeoRaw(),
    @JsonProperty(value = "streetQuery")
    val streetQuery: UiGeoRaw = UiGeoRaw(),
    @JsonProperty(value = "stateQuery")
    val stateQuery: UiGeoRaw = UiGeoRaw()
)
