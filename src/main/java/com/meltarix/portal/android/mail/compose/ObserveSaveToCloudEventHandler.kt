/*
 * Shows snackbars and starts the cloud folder picker for save-to-cloud and move-to-folder events
 * on attachments. Each event is consumed once. The snackbars for the two offers carry an action;
 * the result snackbars, which report a cancelled or completed move, have none.
 */
package com.meltarix.portal.android.mail.compose

import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.mail.compose.data.SaveToCloudEvent
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.util.viewmodel.Event

class ObserveSaveToCloudEventHandler(private val activity: MailComposeActivity) : (Event<SaveToCloudEvent>?) -> Unit {

    override operator fun invoke(event: Event<SaveToCloudEvent>?) {
        // Each subtype gets a branch, so every SaveToCloudEvent kind has its own reaction.
        event?.contentIfNotHandled?.let { backEvent ->
            when (backEvent) {
                is SaveToCloudEvent.MoveCanceledSnackbar ->
                    ColoredSnackbar.make(
                        activity.composeScrollView,
                        R.string.compose_attachment_move_canceled_snackbar,
                        Snackbar.LENGTH_LONG
                    ).show()
                is SaveToCloudEvent.MoveSavedFileSnackbar -> {
                    // The display time comes from the event's Duration, converted to whole
                    // milliseconds as an Int. For example, 5 seconds becomes 5000, which Snackbar
                    // accepts as a custom duration.
                    ColoredSnackbar
                        .make(
                            activity.composeScrollView,
                            R.string.compose_attachment_file_saved_message,
                            backEvent.duration.inWholeMilliseconds.toInt()
                        ).apply {
                            // The tap cancels the pending upload, tracks the move and opens the
                            // cloud folder picker through a StartMoveToFolderActivity event.
                            setAction(R.string.compose_attachment_move_file_action) {
                                // Both ids come from the same event, so the move applies to the
                                // attachment this snackbar announced.
                                activity.viewModel.onMoveToFolderClicked(backEvent.attachment, backEvent.saveToCloudId)
                            }
                        }.show()
                }
                is SaveToCloudEvent.MoveSuccessSnackbar ->
                    ColoredSnackbar.make(
                        activity.composeScrollView,
                        R.string.compose_attachment_file_moved_snackbar,
                        Snackbar.LENGTH_LONG
                    ).show()
                is SaveToCloudEvent.SaveToCloudSnackbar -> {
                    // Works like the saved-file snackbar, but its action goes straight to the
                    // folder picker without passing through the view model.
                    ColoredSnackbar
                        .make(
                            activity.composeScrollView,
                            R.string.compose_attachment_save_message,
                            backEvent.duration.inWholeMilliseconds.toInt()
                        ).apply {
                            // The picker intent is built from the attachment's localUri, so the
                            // picked folder applies to that local file.
                            setAction(R.string.compose_attachment_save_action) {
                                activity.cloudFolderPickerActivityLauncher.launch(
                                    activity.composeModulePlugin.getSaveToCloudFolderIntent(backEvent.attachment.localUri)
                                )
                            }
                        }.show()
                }
                is SaveToCloudEvent.StartMoveToFolderActivity -> {
                    // This launch matches the save action above. The view model emits this event
                    // after its own move handling.
                    activity.cloudFolderPickerActivityLauncher.launch(
                        activity.composeModulePlugin.getSaveToCloudFolderIntent(backEvent.attachment.localUri)
                    )
                }
            }
        }
    }
}
