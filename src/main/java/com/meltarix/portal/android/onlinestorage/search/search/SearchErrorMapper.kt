/*
 * Turns a failed search into a SearchState instead of letting the error end the stream. The
 * resources currently shown are kept, the loading state becomes Error, and the throwable is
 * wrapped in a new Unique as the state's exception.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import com.meltarix.portal.android.onlinestorage.search.LoadingState
import com.meltarix.portal.android.onlinestorage.search.SearchState
import com.meltarix.portal.android.onlinestorage.utils.Unique
import timber.log.Timber

class SearchErrorMapper(private val model: SearchViewModel) : (Throwable) -> SearchState {
    override fun invoke(p1: Throwable): SearchState {
        Timber.w(p1, "Error in search request")

        model.searchState.apply {
            return SearchState(
                resources,
                LoadingState.Error(p1),
                Unique(p1)
            )
        }
    }
}
