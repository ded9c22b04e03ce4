/*
 * Runs one smart search for an account and query, then maps the repository result onto the view
 * model's search state. A success with mail UIDs becomes a Success state carrying a textual
 * response, with resource strings used when the response is missing. A success without UIDs
 * becomes EmptyResult. An error is logged, resets the state to Initial and is passed to the view
 * model's error flow.
 */
package com.meltarix.portal.ui.search

import com.meltarix.portal.mail.R
import com.meltarix.portal.model.SmartSearchState
import com.meltarix.portal.model.TextualResponseState
import com.meltarix.portal.search.domain.model.SmartSearchResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import timber.log.Timber

internal class PerformSmartSearchAction(
    private val accountId: Long,
    private val model: SearchActivityViewModel,
    private val searchQuery: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = model.searchRepo.smartSearch(accountId, searchQuery)
        // Throws if the scope was cancelled while smartSearch suspended, so a cancelled search
        // never writes stale state.
        scope.ensureActive() // after suspension
        val searchStateDelegate = model.searchStateDelegate
        val searchMailResources = model.searchMailResources
        when (result) {
            is SmartSearchResult.Success -> {
                val textualResponse = result.textualResponse
                val textualResponseText = textualResponse
                    ?: searchMailResources.context.getString(R.string.smart_search_fallback_textual_response_text)
                // A missing response gets the fallback title to match the fallback text; otherwise
                // the context-based-result title is used.
                val textualResponseTitle = if (textualResponse == null) {
                    searchMailResources.context.getString(R.string.smart_search_fallback_textual_response_title)
                } else {
                    searchMailResources.context.getString(R.string.smart_search_context_based_result)
                }
                val remoteMailUids = result.remoteMailUids
                searchStateDelegate.updateSmartSearchData(
                    if (remoteMailUids.isEmpty()) {
                        SmartSearchState.EmptyResult
                    } else {
                        // The last argument records whether the text came from the search result
                        // rather than the fallback string.
                        SmartSearchState.Success(
                            remoteMailUids,
                            TextualResponseState(
                                textualResponseText,
                                textualResponseTitle,
                                textualResponse != null,
                            )
                        )
                    }
                )
            }
            is SmartSearchResult.Error -> {
                Timber.e("smartSearch error: type=${result.type}, detail=${result.detail}")
                searchStateDelegate.updateSmartSearchData(SmartSearchState.Initial)
                model.searchErrorFlow.tryEmit(result.error)
            }
        }
    }
}
