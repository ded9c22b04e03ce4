package com.meltarix.portal.android.onlinestorage.search.timeline.search

import android.content.Context
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

/**
 * Hands out the search suggestion history of an account; each account keeps its own preference
 * file.
 */
class SuggestionsHistoryProvider(private val context: Context) {

    fun getSuggestionHistoryFor(accountId: AccountId): SuggestionsHistory =
        SuggestionsHistory(
            AccountSuggestionsHistoryStore(
                context.getSharedPreferences("suggestions.history.$accountId", Context.MODE_PRIVATE),
            ),
        )

    /** Throws IllegalStateException without an account. */
    fun saveSuggestion(accountId: AccountId?, suggestion: Suggestion) {
        getSuggestionHistoryFor(checkNotNull(accountId)).add(suggestion)
    }

    /** Only the stored history form of the suggestion (fromHistory set) is removed. */
    fun deleteSuggestion(accountId: AccountId, suggestion: Suggestion) {
        val store = getSuggestionHistoryFor(accountId).store
        val history = store.read()
        history.remove(suggestion.copy(fromHistory = true))
        store.prefs.edit()
            .putString("history", store.mapper.writeValueAsString(history))
            .apply()
    }
}
