/*
 * Turns an attachment save status into UI feedback. The status becomes a save-to-file icon state,
 * which is written into the adapter row at the given position. When a message resource and a
 * non-empty filename are present, a long snackbar is posted whose action opens the download folder
 * for the saved file path. A null input changes nothing.
 */
package com.meltarix.portal.mailview.ui

import androidx.compose.material3.SnackbarDuration
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.ui.snackbar.SnackbarUiAction
import com.meltarix.portal.mailview.R
import com.meltarix.portal.mailview.model.MailViewSaveToFileIconState
import kotlinx.coroutines.flow.update

internal fun MailViewFragment.handleAttachmentStatus(statusAndPosition: AttachmentStatusAndPosition?) {
    if (statusAndPosition != null) {
        val statusWrapper = statusAndPosition.statusWrapper

        // Maps the save status (by declaration order) to the icon state
        val updatedStatus = when (statusWrapper.attachmentSaveStatus.ordinal) {
            // Ordinal 0 shows downloading, 1 shows success and 2 shows error, so reordering the
            // status enum changes the icon.
            0 -> MailViewSaveToFileIconState.DOWNLOADING
            1 -> MailViewSaveToFileIconState.SUCCESS
            2 -> MailViewSaveToFileIconState.ERROR
            else -> throw NoWhenBranchMatchedException()
        }

        // The adapter wrapper is built here from the current attachments LiveData value if it does
        // not exist yet, so updateItem below has a target. This needs that LiveData to already
        // hold a value.
        if (attachmentsAdapterWrapper == null) {
            val attachments = mailViewModel._attachmentsLiveData.value!!
            setupAttachmentRecyclerView(attachments)
        }
        attachmentsAdapterWrapper!!.updateItem(
            statusAndPosition.position,
            updatedStatus
        )

        val stringResourceId = statusWrapper.stringResourceId
        val filename = statusWrapper.filename
        // A resource id of -1 skips the snackbar, as does an empty filename, because the message
        // text is formatted with the filename.
        if (stringResourceId != -1 && !StringUtils.isEmpty(filename)) {
            val show = MailViewSnackbarState.Show(
                StringValue.Text(
                    value = getString(stringResourceId, filename),
                ),
                SnackbarUiAction(
                    actionLabel = StringValue.Resource(R.string.snackbar_action_attachment_downloaded),
                    performAction = OpenDownloadFolderAction(statusWrapper.filepath, this),
                ),
                SnackbarDuration.Long,
            )
            // update ignores the previous state, so the latest status always replaces any pending
            // snackbar.
            mailViewModel._mailSnackbarState.update { show }
        }
    }
}
