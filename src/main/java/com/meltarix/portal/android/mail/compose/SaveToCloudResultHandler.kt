/*
 * Reacts to the result of the save-to-cloud screen for the attachment in the current save-to-cloud
 * event. On RESULT_OK it posts a move-success snackbar event. Otherwise it starts uploading the
 * attachment's local Uri for the current account and posts a move-canceled snackbar.
 */
package com.meltarix.portal.android.mail.compose

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.meltarix.portal.android.mail.compose.data.SaveToCloudEvent
import com.meltarix.portal.util.viewmodel.Event

class SaveToCloudResultHandler(val activity: MailComposeActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val viewModel = activity.viewModel
        val isNetworkAvailable = result.resultCode == Activity.RESULT_OK

        val saveToCloudEvent = viewModel.saveToCloudEvents.value?.content
        // With no current event or no attachment in it, nothing is started or posted.
        saveToCloudEvent?.attachment?.run {
            if (isNetworkAvailable) {
                viewModel.saveToCloudEvents.postValue(Event(SaveToCloudEvent.MoveSuccessSnackbar(this)))
            } else {
                with(viewModel.composeMailPlugin) {
                    // getAccount must return an account here, or the non-null assertion throws.
                    startUploadToCloud(localUri, getAccount(viewModel.getAccountIdOrDefault())!!.accountId, 0)
                }
                viewModel.saveToCloudEvents.postValue(Event(SaveToCloudEvent.MoveCanceledSnackbar(this)))
            }
        }
    }
}
