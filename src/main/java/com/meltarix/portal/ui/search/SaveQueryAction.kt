/*
 * Saves the query with surrounding whitespace trimmed through the view model's search suggestions
 * repository.
 */
package com.meltarix.portal.ui.search

internal class SaveQueryAction(
    private val model: SearchActivityViewModel,
    private val query: String,
) {
    suspend operator fun invoke() {
        model.searchSuggestionsRepository.insert(query.trim())
    }
}
