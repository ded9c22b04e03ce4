/*
 * Builds longer place names for a suggestion by appending address parts above its own level, so
 * suggestions whose names collide can be told apart. The constructor collects the ordered name
 * parts once. Callers then ask for one more part at a time, or for the longest name.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search

import com.google.common.collect.HashBiMap
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.OsmAddress

class SuggestionsDeduplicationInfo(
    private val type: SuggestionType,
    private val name: String,
    private val osmAddress: OsmAddress?,
) {

    companion object {
        /**
         * Ranks types from finest (street, 1) to coarsest (country, 5); the inverse view maps a
         * type back to its rank, and unlisted types get -1.
         */
        val precisionMap =
            HashBiMap.create(
                mapOf(
                    1 to SuggestionType.STREET_NAME,
                    2 to SuggestionType.SUBURB_NAME,
                    3 to SuggestionType.CITY_NAME,
                    4 to SuggestionType.STATE_NAME,
                    5 to SuggestionType.COUNTRY_NAME,
                ),
            )
        const val NO_PRECISION_APPLICABLE = -1

        private fun getNameForType(
            address: OsmAddress,
            type: SuggestionType,
        ): String? {
            return when (type) {
                SuggestionType.COUNTRY_NAME -> address.countryName
                SuggestionType.CITY_NAME -> address.cityName
                SuggestionType.STATE_NAME -> address.stateName
                SuggestionType.SUBURB_NAME -> address.suburbName
                else -> null
            }
        }

        private fun precision(type: SuggestionType): Int {
            return precisionMap.inverse()[type] ?: NO_PRECISION_APPLICABLE
        }
    }

    /**
     * Number of name parts in the current name; it starts at one, the bare name.
     */
    private var precisionRequiredToAvoidNameCollisions = 1

    val maxPrecisionName: String by lazy {
        constructPreciseName(precision(SuggestionType.COUNTRY_NAME))
    }

    private val orderedNames: List<String> = orderOsmNamesByPrecision()

    private fun constructPreciseName(precision: Int): String {
        return orderedNames.take(precision).reduce { acc, next -> "$acc, $next" }
    }

    private fun orderOsmNamesByPrecision(): List<String> {
        val details = mutableListOf<String>()
        details.add(name)

        val currentPrecision = precision(type)
        if (currentPrecision != NO_PRECISION_APPLICABLE) {
            // For a suburb (rank 2) with a full address this adds city, state and country in that
            // order and skips any part the address lacks. A missing address or an unranked type
            // leaves only the name.
            for (i in currentPrecision + 1..precision(SuggestionType.COUNTRY_NAME)) {
                osmAddress
                    ?.let { getNameForType(it, precisionMap[i]!!) }
                    ?.also { details.add(it) }
            }
        }
        return details
    }

    /**
     * The first call gives "name, city" for a suburb. Once the count passes the list size, take
     * returns every part, so the name stops changing.
     */
    fun increaseNamePrecision() = constructPreciseName(++precisionRequiredToAvoidNameCollisions)
}
