/*
 * Handles a failed rename by logging a warning and posting the error to the model's error for the
 * screen.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import io.reactivex.functions.Consumer
import timber.log.Timber

internal class RenameErrorConsumer(private val model: TimelineViewModel) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.w(throwable, "Error in rename")
        model.error.postValue(throwable)
    }
}
