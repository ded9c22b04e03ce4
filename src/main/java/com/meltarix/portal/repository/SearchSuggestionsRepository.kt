/*
 * Contract for storing, deleting and listing recent search suggestions, and for broadcasting the
 * suggestion the user selects to collectors.
 */
package com.meltarix.portal.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

interface SearchSuggestionsRepository {
    suspend fun insert(suggestion: String)

    suspend fun deleteSuggestion(suggestion: String)

    val selectedSuggestionFlow: SharedFlow<String>

    suspend fun setSelectedSuggestion(suggestion: String)

    val recentSuggestions: Flow<List<String>>
}
