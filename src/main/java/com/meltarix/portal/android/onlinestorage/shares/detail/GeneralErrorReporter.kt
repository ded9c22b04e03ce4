/*
 * Turns a throwable into a general-error state on the view model and logs it, with the same steps
 * as GeneralErrorConsumer.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail

import timber.log.Timber

class GeneralErrorReporter(private val model: ShareDetailViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        model.publishState(ShareDetailViewModel.createGeneralErrorState(model.state, throwable))
        Timber.e(throwable)
    }
}
