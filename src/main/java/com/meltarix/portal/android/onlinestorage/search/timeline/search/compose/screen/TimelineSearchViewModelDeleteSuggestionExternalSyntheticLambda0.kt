/*
 * Captures a view model, account and suggestion so the history rewrite can run later as a blocking
 * no-argument call.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.search.timeline.search.Suggestion

/**
 * Removes [suggestion] from the search history of the account and stores the remaining history.
 */
class TimelineSearchViewModelDeleteSuggestionExternalSyntheticLambda0(
    val model: TimelineSearchViewModel,
    val accountId: AccountId,
    val suggestion: Suggestion,
) : () -> Any {

    override fun invoke(): Any {
        val store = model.historyProvider.getSuggestionHistoryFor(accountId).store
        val history = store.read()
        // The copy sets fromHistory = true before matching by equality, and a suggestion with no
        // equal entry leaves the history unchanged.
        history.remove(suggestion.copy(fromHistory = true))
        // The remaining list is rewritten under one key, and apply() saves it asynchronously.
        store.prefs.edit()
            .putString("history", store.mapper.writeValueAsString(history))
            .apply()
        return Unit
    }
}
