/*
 * Re-runs the last search whenever a fragment result arrives, by offering the view model's last
 * query back to its search processor. The request key and bundle are ignored.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class SearchRefreshResultListener(private val fragment: SearchFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        fragment.searchViewModel.searchPublishProcessor.offer(
            fragment.searchViewModel.lastSearchQuery
        )
    }
}
