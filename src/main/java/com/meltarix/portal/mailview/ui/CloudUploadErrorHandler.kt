/*
 * Error callback for cloud uploads of attachments: logs the throwable, then reports one fixed
 * message to the view model.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.mailview.R
import com.meltarix.portal.util.viewmodel.Event
import timber.log.Timber

internal class CloudUploadErrorHandler(
    private val model: MailViewFragmentViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e, "Error while uploading attachment to cloud")

        // postValue lets this run from a background thread.
        model._attachmentErrorLiveData.postValue(Event(R.string.tus_upload_error_transfer_general))
    }
}
