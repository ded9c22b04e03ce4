/*
 * Handles the result of an upsell screen shown before a cloud action. It reads and then clears the
 * view model's two pending cloud markers. Only on RESULT_OK does it resume the action, and a
 * pending attachment save takes precedence over reopening the cloud picker.
 */
package com.meltarix.portal.android.mail.compose

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.meltarix.portal.util.viewmodel.Event

internal class CloudResultCallback(
    private val activity: MailComposeActivity
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val upsellCompleted = result.resultCode == Activity.RESULT_OK
        val pendingViewCloudAttachment = activity.viewModel.pendingCloudAttachmentSaveAfterAustriaLevyExitUpsell
        val pendingCloudAction = activity.viewModel.pendingCloudPickerAfterAustriaLevyExitUpsell
        // Both markers are cleared before the result check, so a cancelled upsell also drops the
        // pending action and it cannot be replayed later.
        activity.viewModel.pendingCloudAttachmentSaveAfterAustriaLevyExitUpsell = null
        activity.viewModel.pendingCloudPickerAfterAustriaLevyExitUpsell = false

        if (!upsellCompleted) return

        when {
            pendingViewCloudAttachment != null -> {
                activity.viewModel.onSaveToCloudClicked(pendingViewCloudAttachment)
            }
            pendingCloudAction -> {
                activity.viewModel.cloudAttachmentLaunchEvents.value =
                    Event(CloudAttachmentLaunchAction.CloudPicker(true))
            }
        }
    }
}
