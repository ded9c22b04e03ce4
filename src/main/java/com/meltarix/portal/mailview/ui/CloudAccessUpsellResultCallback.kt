/*
 * Resumes a deferred cloud attachment save when the upsell screen returns, whatever result code it
 * gives.
 */
package com.meltarix.portal.mailview.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CloudAccessUpsellResultCallback(private val fragment: MailViewFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        with(fragment) {
            val pending = mailViewModel.pendingCloudAttachmentSave ?: return
            // The pending save is cleared before the coroutine starts, so a second result finds
            // nothing pending and returns at the check above.
            mailViewModel.pendingCloudAttachmentSave = null

            mailViewModel.viewModelScope.launch {
                mailViewModel.onCloudAccessUpsellFinished(pending)
            }
        }
    }
}
