/*
 * Rewrites the search screen mode held in a shared state flow. Each method reads the current mode
 * from state, builds a replacement carrying the new normal query or smart-search data, and writes
 * it to mutableState. Both lateinit properties must be assigned before either update method runs.
 * A call that doesn't fit the current mode is logged and leaves the flow unchanged.
 */
package com.meltarix.portal.ui.search

import com.meltarix.portal.model.NormalSearchState
import com.meltarix.portal.model.SmartSearchState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

class SearchStateDelegate {

    /**
     * Read side: both methods take the current mode from here, never from mutableState.
     */
    lateinit var state: StateFlow<SearchMailScreenMode>

    /**
     * Write side: both methods replace its value through update.
     */
    lateinit var mutableState: MutableStateFlow<SearchMailScreenMode>

    /**
     * Updates the search mail screen state with the query
     */
    internal fun updateNormalSearch(query: String) {
        // NormalSearchOnly always accepts the query, Search accepts it only when its mode is
        // Normal, and Orders rejects it.
        val updatedMode = when (state.value) {
            is SearchMailScreenMode.NormalSearchOnly -> SearchMailScreenMode.NormalSearchOnly(
                SearchMode.Normal(
                    state = NormalSearchState.QuerySubmitted,
                    query = query
                )
            )

            is SearchMailScreenMode.Search -> {
                val searchMode = (state.value as SearchMailScreenMode.Search).mode
                if (searchMode !is SearchMode.Normal) {
                    Timber.e("At this point the search mode has to be SearchMode.Normal but was $searchMode")
                    return
                }
                SearchMailScreenMode.Search(
                    mode = SearchMode.Normal(
                        state = NormalSearchState.QuerySubmitted,
                        query = query
                    )
                )
            }

            SearchMailScreenMode.Orders -> {
                Timber.w("Normal search state cannot be updated while in Orders mode")
                return
            }
        }
        // The lambda ignores the old value, so the mode built above replaces whatever the flow
        // holds.
        mutableState.update { updatedMode }
    }

    fun updateSmartSearchData(data: SmartSearchState) {
        val currentMode = when (val current = state.value) {
            is SearchMailScreenMode.Search -> {
                // Only an existing Smart mode is replaced, and the new SmartSearchState fully
                // replaces the old one.
                if (current.mode is SearchMode.Smart) {
                    SearchMailScreenMode.Search(
                        mode = SearchMode.Smart(state = data)
                    )
                } else {
                    Timber.e("AI search state can only be updated while the screen is in SearchMailScreenMode.Search mode with SearchMode.AI but was $current")
                    return
                }
            }

            else -> {
                Timber.e("AI search state can only be updated while the screen is in SearchMailScreenMode.Search mode with SearchMode.AI but was $current")
                return
            }
        }
        mutableState.update { currentMode }
    }
}
