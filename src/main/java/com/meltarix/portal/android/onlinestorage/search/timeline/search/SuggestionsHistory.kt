/*
 * Keeps the most recently picked suggestions, at most five, as JSON in the store's preferences.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search

class SuggestionsHistory(
    val store: AccountSuggestionsHistoryStore,
) {
    companion object {
        const val MAX_ENTRIES = 5
    }

    fun add(suggestion: Suggestion) {
        val history = store.read()
        val newHistoryItem = suggestion.copy(fromHistory = true)

        // Removing an equal entry first moves a repeated pick to the end instead of listing it
        // twice, and takeLast then drops the oldest.
        history.remove(newHistoryItem)
        history.add(newHistoryItem)
        val historyOut = history.takeLast(MAX_ENTRIES)

        store.prefs
            .edit()
            .putString("history", store.mapper.writeValueAsString(historyOut))
            .apply()
    }
}
