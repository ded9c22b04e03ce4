/*
 * Sets the search field hint from the location the search covers. The path "/" gets the all-files
 * text, and any other path, such as "/Photos", is formatted into the scoped hint.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import com.meltarix.portal.android.onlinestorage.module.R

class SearchHintHandler(private val fragment: SearchFragment) : Function1<String?, Unit> {

    override fun invoke(whereSearchIsWorking: String?) {
        // A null location or a missing search view leaves the current hint unchanged.
        if (whereSearchIsWorking != null) {
            if (fragment.searchView != null) {
                if (whereSearchIsWorking == "/") {
                    fragment.searchView!!.hint = fragment.getString(R.string.cloud_search_hint_all_files)
                } else {
                    fragment.searchView!!.hint = fragment.getString(R.string.cloud_search_hint, whereSearchIsWorking)
                }
            }
        }
    }
}
