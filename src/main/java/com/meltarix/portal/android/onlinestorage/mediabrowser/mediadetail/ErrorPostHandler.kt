/*
 * Logs a throwable and posts it to the view model's error LiveData, so any thread may call it.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import timber.log.Timber

class ErrorPostHandler(private val model: MediaDetailViewModel): (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error)
        model.error.postValue(error)
    }
}
