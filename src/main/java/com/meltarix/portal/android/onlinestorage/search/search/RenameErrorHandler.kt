/*
 * Error callback for a rename: logs a warning and posts the throwable to the view model's one-shot
 * error LiveData.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import timber.log.Timber

class RenameErrorHandler(private val model: SearchViewModel) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Timber.w(p1, "Error while renaming")
        model.error.value = p1
    }
}
