/*
 * Saves an attachment through the module adapter and posts the outcome, tagged with its list
 * position, as a one-shot event.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.android.mail.commons.ui.AttachmentSaveStatus
import com.meltarix.portal.android.mail.commons.ui.AttachmentStatusWrapper
import com.meltarix.portal.util.viewmodel.Event

private suspend fun MailViewFragmentViewModel.saveAttachmentOnDevice(attachmentId: Long, position: Int) {
    val status = moduleAdapter.saveAttachmentOnDevice(attachmentId)
    with(_saveAttachmentToFileStatusLiveData) {
        // True maps to SUCCESS and false to FAILURE; postValue lets this run off the main thread.
        postValue(Event(AttachmentStatusAndPosition(AttachmentStatusWrapper(attachmentSaveStatus = if (status) AttachmentSaveStatus.SUCCESS else AttachmentSaveStatus.FAILURE), position)))
    }
}
