/*
 * Maps a finished search result to a SearchState. An empty list gives EMPTY, and any other list
 * gives DONE(false). The exception is carried over from the model's current state, so a successful
 * search does not by itself clear an earlier error.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.search.LoadingState
import com.meltarix.portal.android.onlinestorage.search.SearchState

class SearchResultMapper(private val model: SearchViewModel) : (List<Resource>) -> SearchState {
    override fun invoke(result: List<Resource>): SearchState {
        val state = model.searchState
        return SearchState(
            result,
            if (result.isEmpty()) {
                LoadingState.EMPTY
            } else {
                LoadingState.DONE(false)
            },
            state.exception
        )
    }
}
