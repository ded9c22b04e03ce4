/*
 * Adapts SearchResultMapper to an RxJava Function, so it can be passed to map on the search
 * stream.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.search.SearchState
import io.reactivex.functions.Function

class SearchResultMapperFunction(private val mapper: SearchResultMapper) :
    Function<List<Resource>, SearchState> {
    override fun apply(t: List<Resource>): SearchState = mapper.invoke(t)
}
