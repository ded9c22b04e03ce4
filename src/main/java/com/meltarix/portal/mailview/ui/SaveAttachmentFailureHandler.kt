/*
 * Failure callback for saving an attachment to the device. It logs the error and posts to two view
 * model LiveData streams. It submits a handled crash unless the direct cause is an IOException.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.android.mail.commons.ui.AttachmentSaveStatus
import com.meltarix.portal.android.mail.commons.ui.AttachmentStatusWrapper
import com.meltarix.portal.mailview.R
import com.meltarix.portal.util.viewmodel.Event
import java.io.IOException
import timber.log.Timber

internal class SaveAttachmentFailureHandler(
    private val model: MailViewFragmentViewModel,
    private val position: Int
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e)

        model._attachmentErrorLiveData.postValue(Event(R.string.msgAttachmentsCouldNotBeLoaded))
        // Pairs the FAILURE status with the position given at construction.
        model._saveAttachmentToFileStatusLiveData.postValue(
            Event(
                AttachmentStatusAndPosition(
                    AttachmentStatusWrapper(attachmentSaveStatus = AttachmentSaveStatus.FAILURE),
                    position
                )
            )
        )

        // Only the direct cause is checked, so an IOException that is e itself, or nested deeper,
        // is still submitted.
        if (e.cause !is IOException) {
            model.moduleAdapter.submitHandledCrash("Failure in saveAttachmentOnDevice()", e)
        }
    }
}
