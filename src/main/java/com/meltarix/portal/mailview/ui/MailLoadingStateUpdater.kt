/*
 * Runnable that switches the mail view between its normal header and a loading-failed empty state.
 */
package com.meltarix.portal.mailview.ui

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.mail.maillist.ui.EmptyViewData
import com.meltarix.portal.mailview.R

class MailLoadingStateUpdater(private val mail: Mail?, private val fragment: MailViewFragment) : Runnable {
    override fun run() {
        with(fragment) {
            // Nothing is updated once the view is gone.
            val binding = binding ?: return
            // Loading counts as failed only when neither the passed mail nor the view model's
            // current mail exists; either one being present keeps the normal view.
            val failedToLoad = mail == null && mailViewModel.currentMail == null

            binding.mailViewLoadingFailedContainer.isVisible = failedToLoad
            // The failure container and the header details are toggled in opposite directions from
            // the same flag, so exactly one of them is shown.
            binding.layMessageHeader.mailDetails.isGone = failedToLoad
            if (failedToLoad) {
                val emptyViewData = EmptyViewData(
                    emptyStateAnimRes = R.raw.empty_state_mailbody,
                    emptyStateTitleTextId = R.string.mail_view_loading_failed_title,
                    emptyStateContentTextId = R.string.mail_view_loading_failed_text,
                    searchQuery = "",
                )
                // The empty-state content is set only on failure.
                binding.mailViewLoadingFailed.setEmptyViewData(emptyViewData, false)
            }
        }
    }
}
