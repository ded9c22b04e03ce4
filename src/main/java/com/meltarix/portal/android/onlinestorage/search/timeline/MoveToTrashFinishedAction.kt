/*
 * Runs after a move to trash completes without error: it logs the success and reloads the photo
 * timeline.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import io.reactivex.functions.Action
import timber.log.Timber

internal class MoveToTrashFinishedAction(private val model: TimelineViewModel) : Action {
    override fun run() {
        Timber.d("moveToTrash finished successfully")
        model.reloadPhotoTimeline()
    }
}
