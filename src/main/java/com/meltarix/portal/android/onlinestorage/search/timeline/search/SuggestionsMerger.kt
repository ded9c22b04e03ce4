package com.meltarix.portal.android.onlinestorage.search.timeline.search

/**
 * Joins suggestions whose fullest name is the same place: their counts add up and their geo
 * searches are combined. The first suggestion of each place keeps its position.
 */
class SuggestionsMerger {

    fun merge(suggestions: List<Suggestion>): List<Suggestion> =
        suggestions.map { it.deduplicationInfo.maxPrecisionName }.distinct().map { name ->
            val samePlace = suggestions.filter(MaxPrecisionNamePredicate(name))
            samePlace.first().copy(
                count = samePlace.sumOf { it.count },
                geoSearchByIds = samePlace.mapNotNull { it.geoSearchByIds }.flatten().takeIf { it.isNotEmpty() },
            )
        }
}
