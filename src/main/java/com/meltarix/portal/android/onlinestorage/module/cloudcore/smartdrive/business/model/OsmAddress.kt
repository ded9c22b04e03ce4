package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every part is optional and defaults to null, so a response that omits a key leaves that field
 * null.
 */
data class OsmAddress(

    @param:JsonProperty("cityName")
    val cityName: String? = null,

    @param:JsonProperty("stateName")
    val stateName: String? = null,

    @param:JsonProperty("regionName")
    val regionName: String? = null,

    @param:JsonProperty("countryName")
    val countryName: String? = null,


    /** The name of the county (eg "Landkreis Reutlingen" or "King County")*/
    @param:JsonProperty("countyName")
    val countyName: String? = null,

    /** The name of the suburb (eg "Gutenberg")*/
    @param:JsonProperty("suburbName")
    val suburbName: String? = null

)
