/*
 * Handles any failure of the connected-share check, including a failed delete, by posting the
 * plain NOT_FOUND state and logging a warning.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import timber.log.Timber

class CheckConnectedShareErrorHandler(private val model: ExternalShareViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        model.shareContentState.postValue(ShareContentState.ERROR.NOT_FOUND)
        Timber.w(throwable, "Error while trying to figure out if share is connected")
    }
}
