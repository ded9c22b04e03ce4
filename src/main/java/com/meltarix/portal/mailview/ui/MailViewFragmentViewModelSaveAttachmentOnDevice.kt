package com.meltarix.portal.mailview.ui

import com.meltarix.portal.util.viewmodel.Event

private suspend fun MailViewFragmentViewModel.saveAttachmentOnDevice(attachmentId: Long, position: Int) {
    val status = moduleAdapter.saveAttachmentOnDevice(attachmentId)
    with(_saveAttachmentToFileStatusLiveData) {
        // Posts from any thread; position tells the observer which attachment the status belongs
        // to.
        postValue(Event(AttachmentStatusAndPosition(status, position)))
    }
}
