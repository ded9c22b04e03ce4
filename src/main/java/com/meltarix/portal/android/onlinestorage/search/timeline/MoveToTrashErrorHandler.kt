/*
 * Handles a failed move to trash by logging a warning and publishing the error through the model's
 * error.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import timber.log.Timber

internal class MoveToTrashErrorHandler(private val model: TimelineViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.w(throwable, "Error in moveToTrash")
        model.error.value = throwable
    }
}
