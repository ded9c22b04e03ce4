/*
 * Builds TimelineSearchSuggestionsViewModel for a ViewModelProvider by passing it the five
 * dependencies it was constructed with. create ignores modelClass and always returns that one
 * type.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsHistoryProvider
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager

import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionsListCleaner

class TimelineSearchSuggestionsViewModelFactory(
    val onlineStorageAccountManager: OnlineStorageAccountManager,
    val suggestionsExtension: SuggestionsExtension,
    val suggestionsHistoryProvider: SuggestionsHistoryProvider,
    val spotlightManager: SpotlightManager,
    val suggestionsListCleaner: SuggestionsListCleaner
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked because T is erased, so a request for another class is not
        // rejected here. The mismatch shows up as a ClassCastException where the caller uses the
        // result.
        @Suppress("UNCHECKED_CAST")
        return TimelineSearchSuggestionsViewModel(
            onlineStorageAccountManager = onlineStorageAccountManager,
            suggestionsExtension = suggestionsExtension,
            suggestionsHistoryProvider = suggestionsHistoryProvider,
            spotlightManager = spotlightManager,
            suggestionsListCleaner = suggestionsListCleaner
        ) as T
    }
}
