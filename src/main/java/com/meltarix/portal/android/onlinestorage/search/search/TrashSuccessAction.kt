/*
 * Completion action after a successful move to trash: re-offers the last search query, so the
 * trashed resources leave the results.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import io.reactivex.functions.Action
import timber.log.Timber

class TrashSuccessAction(private val model: SearchViewModel) : Action {

    override fun run() {
        Timber.d("Resource successfully moved to the trash")
        model.searchPublishProcessor.offer(model.lastSearchQuery)
    }
}
