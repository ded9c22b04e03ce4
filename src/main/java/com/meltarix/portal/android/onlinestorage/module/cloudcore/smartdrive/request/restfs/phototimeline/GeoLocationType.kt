package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline

/**
 * Type to identify the scope to search for.
 */
enum class GeoLocationType(val value: String) {
    /**
     * Constant names are parceled by GeoSearch, so renaming one breaks unparceling.
     */
    COUNTRY("countryId"),
    STATE("stateId"),
    COUNTY("countyId"),
    CITY("cityId"),
    SUBURB("suburbId"),
    STREET("streetId"),
    ISLAND("islandId")
}
