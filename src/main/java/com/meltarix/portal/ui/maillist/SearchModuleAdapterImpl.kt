/*
 * Gives the mail list module access to search suggestions and the full-text search feature check.
 * Each call is forwarded unchanged: suggestion reads, deletes and selections go to
 * SearchSuggestionsRepository, and the feature check goes to SearchRepo.
 */
package com.meltarix.portal.ui.maillist

import com.meltarix.portal.mail.maillist.SearchModuleAdapter
import com.meltarix.portal.repository.SearchSuggestionsRepository
import com.meltarix.portal.ui.search.SearchRepo

import kotlinx.coroutines.flow.Flow

/**
 * The internal constructor limits creation to this module.
 */
class SearchModuleAdapterImpl internal constructor(
    private val searchSuggestionsRepository: SearchSuggestionsRepository,
    private val searchRepo: SearchRepo,
) : SearchModuleAdapter {

    override fun getRecentSuggestions(): Flow<List<String>> = searchSuggestionsRepository.recentSuggestions

    override suspend fun deleteSuggestion(suggestion: String): Unit =
        searchSuggestionsRepository.deleteSuggestion(suggestion)

    override suspend fun setSelectedSuggestion(suggestion: String): Unit =
        searchSuggestionsRepository.setSelectedSuggestion(suggestion)

    override fun isFullTextSearchFeatureEnabled(accountId: Long): Boolean =
        searchRepo.isFullTextSearchFeatureEnabled(accountId)
}
