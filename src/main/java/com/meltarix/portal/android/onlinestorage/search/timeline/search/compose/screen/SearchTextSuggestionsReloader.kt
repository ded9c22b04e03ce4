/*
 * Reloads the search suggestions by calling the view model's loadSuggestions each time it is
 * invoked.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

class SearchTextSuggestionsReloader(private val viewModel: TimelineSearchViewModel) {

    suspend operator fun invoke(searchText: String) {
        viewModel.loadSuggestions()
    }
}
