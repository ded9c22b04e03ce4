/*
 * Completion action for a rename that re-offers the last search query, so the results are fetched
 * again with the new name.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import io.reactivex.functions.Action
import timber.log.Timber

class RenameSuccessAction(private val model: SearchViewModel) : Action {

    override fun run() {
        Timber.d("Rename finished successfully")
        model.searchPublishProcessor.offer(model.lastSearchQuery)
    }
}
