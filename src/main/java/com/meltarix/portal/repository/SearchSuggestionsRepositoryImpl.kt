/*
 * Stores searched queries through the DAO and reads them back as a flow of plain query strings.
 * Separately, it relays the suggestion the user picked to collectors of selectedSuggestionFlow,
 * without keeping any value in memory.
 */
package com.meltarix.portal.repository

import com.meltarix.portal.ui.search.database.RecentSearchSuggestion
import com.meltarix.portal.ui.search.database.SearchSuggestionsDao

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.map

internal class SearchSuggestionsRepositoryImpl(private val searchSuggestionsDao: SearchSuggestionsDao) :
    SearchSuggestionsRepository {
    /**
     * With no replay or buffer, a query emitted while nothing collects is lost, and emit suspends
     * until every current collector has received it.
     */
    private val _searchSuggestionFlow = MutableSharedFlow<String>()

    override val selectedSuggestionFlow: SharedFlow<String> = _searchSuggestionFlow

    /**
     * Each read of this property builds a new mapped flow over the DAO's flow, keeping only each
     * row's query text in the DAO's order.
     */
    override val recentSuggestions: Flow<List<String>>
        get() = searchSuggestionsDao.getRecentSuggestionsFlow().map {
            it.map { dto -> dto.query }
        }

    override suspend fun insert(query: String) {
        // The row is stamped with the current wall-clock time in milliseconds.
        searchSuggestionsDao.insert(
            RecentSearchSuggestion(0, query, System.currentTimeMillis(), 0)
        )
    }

    override suspend fun setSelectedSuggestion(query: String) {
        _searchSuggestionFlow.emit(query)
    }

    override suspend fun deleteSuggestion(query: String) {
        searchSuggestionsDao.deleteSearchSuggestionByQuery(query)
    }
}
