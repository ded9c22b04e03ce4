package com.meltarix.portal.ui.search

import kotlin.Pair
import kotlin.Unit

class SearchMailActivityPairListener(private val activity: SearchMailActivity) : (Any) -> Unit {
    override fun invoke(pair: Any) {
        // The argument must be a Pair of account id and query; anything else throws
        // ClassCastException.
        pair as Pair<Long, String>
        val (accountId, query) = pair
        // only take over results that belong to the term that was searched last
        val searchedTerm = activity.viewModel.searchedTerm
        // A null searched term means no result is taken over.
        if (searchedTerm != null && searchedTerm == query) {
            activity.accountId = accountId
            activity.searchQuery = query
        }
    }
}
