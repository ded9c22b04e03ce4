/*
 * Holds one search suggestion that can be read from the JSON history. Two derived values are
 * excluded from serialization: a deduplication key built from type, name and address, and an icon
 * chosen by the history flag and the type.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search

import androidx.annotation.DrawableRes
import com.fasterxml.jackson.annotation.JsonIgnore
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.OsmAddress
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.GeoSearch

data class Suggestion(
    val name: String,
    val type: SuggestionType,
    val count: Int,
    val osmAddress: OsmAddress? = null,
    var displayName: String = name,
    val fromHistory: Boolean = false,
    val geoSearchByIds: List<GeoSearch>? = null
) {

    /**
     * Built from name, not displayName, so uniquifyDisplayName leaves this key unchanged.
     */
    @JsonIgnore
    val deduplicationInfo = SuggestionsDeduplicationInfo(type, name, osmAddress)

    @get:JsonIgnore
    val icon: Int
        @DrawableRes
        get() {
            // History rows always show the restore icon whatever their type; types mapped to 0 get
            // no icon, and street, suburb, geo-mixed and unknown fall through to the location
            // icon.
            if (fromHistory) return R.drawable.cloud_ic_restore

            return when (type) {
                SuggestionType.COUNTRY_NAME -> {R.drawable.cloud_ic_country}
                SuggestionType.STATE_NAME -> {R.drawable.cloud_ic_state}
                SuggestionType.CITY_NAME -> {R.drawable.cloud_ic_city}
                SuggestionType.ALL_PHOTOS -> {0}
                SuggestionType.ALL_VIDEOS -> {0}
                SuggestionType.ALL -> {0}
                SuggestionType.TEXT_SEARCH -> {0}
                else -> {R.drawable.cloud_ic_location}
            }
        }

    fun keepInHistory() = type.keepInHistory

    fun uniquifyDisplayName() {
        displayName = deduplicationInfo.increaseNamePrecision()
    }
}
