/*
 * Adapts SearchQueryFlowFactory to an RxJava Function from a query to a Publisher of states, for
 * use with flat-mapping operators.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import com.meltarix.portal.android.onlinestorage.search.SearchState
import com.meltarix.portal.android.onlinestorage.search.search.SearchViewModel.SearchQuery
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

class SearchQueryFlowFunction(private val factory: SearchQueryFlowFactory) :
    Function<SearchQuery, Publisher<SearchState>> {

    override fun apply(t: SearchQuery): Publisher<SearchState> = factory.invoke(t)
}
