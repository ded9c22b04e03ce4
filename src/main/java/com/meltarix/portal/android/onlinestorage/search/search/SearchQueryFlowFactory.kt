/*
 * Builds the stream of search states for one query. First it emits a LOADING state that keeps the
 * current resources and exception. Then SearchCall runs on the io scheduler, and
 * SearchResultMapper turns its result into a DONE or EMPTY state. If the backend call fails,
 * SearchErrorMapper supplies a final Error state. The model's searchState is read once, when the
 * stream is built, for the loading item.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import com.meltarix.portal.android.onlinestorage.search.LoadingState
import com.meltarix.portal.android.onlinestorage.search.SearchState
import com.meltarix.portal.android.onlinestorage.search.search.SearchViewModel.SearchQuery
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

class SearchQueryFlowFactory(private val model: SearchViewModel) : (SearchQuery) -> Flowable<SearchState> {
    override fun invoke(query: SearchQuery): Flowable<SearchState> {
        return model.let { searchViewModel ->
            val backendSearch =
                Flowable.fromCallable(SearchCall(query, searchViewModel))
                    .subscribeOn(Schedulers.io())
                    .map(SearchResultMapperFunction(SearchResultMapper(searchViewModel)))

            val searchState = model.searchState

            // startWith emits the loading item on subscription, before the io work begins. Because
            // onErrorReturn comes after it, an error ends this flow with an Error state and not
            // with an onError signal.
            backendSearch
                .startWith(
                    SearchState(
                        searchState.resources,
                        LoadingState.LOADING(false),
                        searchState.exception
                    )
                )
                .onErrorReturn(SearchErrorMapperFunction(SearchErrorMapper(model)))
        }
    }
}
