/*
 * Logs a failed deletion as a warning and posts the error to errorState; it is invoked on the main
 * thread.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external

import timber.log.Timber

internal class DeleteShareErrorHandler(
    val model: ExternalSharesViewModel
) : Function1<Throwable, Unit> {

    override operator fun invoke(event: Throwable) {
        Timber.w(event, "Error while deleteShare()")
        this.model.errorState.value = event
    }
}
