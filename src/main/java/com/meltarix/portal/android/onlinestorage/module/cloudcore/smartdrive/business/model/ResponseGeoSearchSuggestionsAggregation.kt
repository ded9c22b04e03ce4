/*
 * Holds lists of locations with counts for five geographic levels: country, city, suburb, street
 * and state.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

data class ResponseGeoSearchSuggestionsAggregation(
    val countryQuery: List<OsmLocationAndCount>,
    val cityQuery: List<OsmLocationAndCount>,
    val suburbQuery: List<OsmLocationAndCount>,
    val streetQuery: List<OsmLocationAndCount>,
    val stateQuery: List<OsmLocationAndCount>
) {
    /**
     * The no-argument constructor builds an instance with all five lists empty.
     */
    constructor() : this(
        emptyList(),
        emptyList(),
        emptyList(),
        emptyList(),
        emptyList()
    )
}
