/*
 * Holds a place name broken into parts from street up to country; each part is nullable and
 * defaults to null, so partial locations fit.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonProperty

data class UiGeo(
    @JsonProperty("streetName") val streetName: String? = null,
    @JsonProperty("suburbName") val suburbName: String? = null,
    @JsonProperty("cityName") val cityName: String? = null,
    @JsonProperty("countyName") val countyName: String? = null,
    @JsonProperty("stateName") val stateName: String? = null,
    @JsonProperty("countryName") val countryName: String? = null
)
