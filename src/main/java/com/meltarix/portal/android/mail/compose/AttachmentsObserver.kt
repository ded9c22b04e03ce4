/*
 * Pushes each new attachment list into the compose attachments view, starts a quota check on the
 * view model's background dispatcher, and then refreshes the options menu.
 */
package com.meltarix.portal.android.mail.compose

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import kotlinx.coroutines.launch

internal class AttachmentsObserver(
    private val activity: MailComposeActivity
) : Observer<List<ComposeAttachmentRepresentation>> {
    override fun onChanged(attachments: List<ComposeAttachmentRepresentation>) {
        activity.composeAttachmentsView.submitList(attachments)
        // The coroutine is launched without waiting, so the menu is invalidated before the quota
        // check has finished.
        activity.viewModel.viewModelScope.launch(activity.viewModel.backgroundCoroutineDispatcher) {
            activity.viewModel.showAttachmentQuotaExceeded()
        }

        activity.invalidateOptionsMenu()
    }
}
