/*
 * Handles a tap on the move-saved-file snackbar. It cancels that snackbar's pending cloud upload,
 * resolves the current or default account and posts a one-shot event that asks for the
 * move-to-folder screen with the attachment and account.
 */
package com.meltarix.portal.android.mail.compose

import android.view.View

import com.meltarix.portal.android.mail.compose.data.SaveToCloudEvent
import com.meltarix.portal.util.viewmodel.Event

class MailComposeActivityLambda40(
    private val activity: MailComposeActivity,
    private val snackbar: SaveToCloudEvent.MoveSavedFileSnackbar,
) : View.OnClickListener {
  public override fun onClick(v: View) {
    val viewModel = activity.viewModel
    val attachment = snackbar.attachment
    val saveToCloudId = snackbar.saveToCloudId
    val composeMailPlugin = viewModel.composeMailPlugin
    // The upload is cancelled before the move event is posted, so the move request does not run
    // beside a live upload for the same id.
    composeMailPlugin.cancelUploadToCloud(saveToCloudId)
    val account = composeMailPlugin.getAccount(viewModel.getAccountIdOrDefault())
    viewModel.saveToCloudEvents.postValue(
        Event(SaveToCloudEvent.StartMoveToFolderActivity(attachment, account)))
  }
}
