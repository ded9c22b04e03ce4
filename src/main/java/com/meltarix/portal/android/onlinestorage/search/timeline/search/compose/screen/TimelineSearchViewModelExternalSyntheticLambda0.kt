/*
 * Builds the suggestion list for a search query as a blocking no-argument call. An empty query
 * yields the account's saved history in reverse stored order. Otherwise the server's geo
 * suggestions at five levels are converted, chained into one list, merged and ranked against the
 * query. Both paths then get default suggestions appended, lose UNKNOWN entries and become
 * immutable UI items.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.GeoLocationType
import com.meltarix.portal.android.onlinestorage.search.timeline.search.Suggestion
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionType
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsComparator
import kotlinx.collections.immutable.toImmutableList

/**
 * Loads the suggestions for [query]: the reversed search history when the query is empty,
 * otherwise the geo search suggestions of the server.
 */
class TimelineSearchViewModelExternalSyntheticLambda0(
    val query: String,
    val model: TimelineSearchViewModel,
    val account: OnlineStorageAccount,
) : () -> Any {

    override fun invoke(): Any {
        val suggestions: List<Suggestion>
        if (query.isEmpty()) {
            // Stored history is reversed so its last entry comes first, and no server call is made
            // for an empty query.
            suggestions = model.historyProvider.getSuggestionHistoryFor(account.accountId).store.read().reversed()
        } else {
            val geoSearchSuggestions = account.getRestFsClient().getGeoSearchSuggestions(query)
            val countries = TimelineSearchViewModel.toSuggestions(
                geoSearchSuggestions.countryQuery,
                SuggestionType.COUNTRY_NAME,
                GeoLocationType.COUNTRY,
            )
            // Each level is placed before the list built so far, so the combined order is suburb,
            // street, city, state, country before merging and sorting.
            val states = TimelineSearchViewModel.toSuggestions(
                geoSearchSuggestions.stateQuery,
                SuggestionType.STATE_NAME,
                GeoLocationType.STATE,
            ) + countries
            val cities = TimelineSearchViewModel.toSuggestions(
                geoSearchSuggestions.cityQuery,
                SuggestionType.CITY_NAME,
                GeoLocationType.CITY,
            ) + states
            val streets = TimelineSearchViewModel.toSuggestions(
                geoSearchSuggestions.streetQuery,
                SuggestionType.STREET_NAME,
                GeoLocationType.STREET,
            ) + cities
            val suburbs = TimelineSearchViewModel.toSuggestions(
                geoSearchSuggestions.suburbQuery,
                SuggestionType.SUBURB_NAME,
                GeoLocationType.SUBURB,
            ) + streets
            // Duplicates are merged or renamed before sorting. sortedWith is stable, so the
            // chained order only matters for suggestions that SuggestionsComparator considers
            // equal.
            suggestions = model.suggestionsCleaner.mergeAndRenameDuplicates(suburbs)
                .sortedWith(SuggestionsComparator(query))
        }
        // Defaults are appended on both paths and UNKNOWN is filtered after that, so an UNKNOWN
        // default is dropped too; a null geoSearchByIds stays null.
        return model.suggestionsExtension.appendDefaultSuggestions(suggestions)
            .filter { it.type != SuggestionType.UNKNOWN }
            .map { suggestion ->
                TimelineSearchSuggestion(
                    suggestion.name,
                    suggestion.type,
                    suggestion.count,
                    suggestion.displayName,
                    suggestion.fromHistory,
                    suggestion.osmAddress,
                    suggestion.geoSearchByIds?.toImmutableList(),
                )
            }
            .toImmutableList()
    }
}
