/*
 * Lists the suggestion types, each with its string identifier and a flag for whether it may be
 * kept in history; fromGeoIdName maps an identifier back by exact match and returns UNKNOWN
 * otherwise.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search

enum class SuggestionType(val value: String, val keepInHistory: Boolean) {
    COUNTRY_NAME("countryIdName", true),
    STATE_NAME("stateIdName", true),
    CITY_NAME("cityIdName", true),
    STREET_NAME("streetIdName", true),
    SUBURB_NAME("suburbIdName", true),
    GEO_MIXED("geo_mixed", true),
    ALL_VIDEOS("videos", false),
    ALL_PHOTOS("photos", false),
    ALL("all", false),
    TEXT_SEARCH("text_search", true),
    UNKNOWN("unknown", false);

    companion object {
        fun fromGeoIdName(geoIdName: String): SuggestionType {
            return values().firstOrNull { it.value == geoIdName } ?: UNKNOWN
        }
    }
}
