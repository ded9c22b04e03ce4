/*
 * Puts each query event into the search view and submits it; nothing happens while searchView is
 * null.
 */
package com.meltarix.portal.ui.search

import com.meltarix.portal.util.viewmodel.EventObserver

internal class SearchQueryObserver(
    private val activity: SearchMailActivity
) : EventObserver.EventLambda<String> {
    override fun execute(query: String) {
        activity.searchView?.setQuery(query, true)
    }
}
