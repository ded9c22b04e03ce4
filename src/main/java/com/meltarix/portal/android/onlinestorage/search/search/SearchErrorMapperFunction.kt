/*
 * Adapts SearchErrorMapper to an RxJava Function, so it can be passed to onErrorReturn.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import com.meltarix.portal.android.onlinestorage.search.SearchState
import io.reactivex.functions.Function

class SearchErrorMapperFunction(private val mapper: SearchErrorMapper) :
    Function<Throwable, SearchState> {
    override fun apply(t: Throwable): SearchState = mapper.invoke(t)
}
