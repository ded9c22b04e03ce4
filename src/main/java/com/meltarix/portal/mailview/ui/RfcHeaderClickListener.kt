/*
 * Click listener that opens a dialog with the current mail's RFC headers. Clicks before a mail is
 * loaded do nothing; otherwise the tap is tracked and the dialog fragment gets the mail and
 * account ids as its arguments.
 */
package com.meltarix.portal.mailview.ui

import android.view.View
import androidx.core.os.bundleOf
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.mailview.mailheader.RfcHeaderDialogFragment
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections

class RfcHeaderClickListener(private val fragment: MailViewFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        if (fragment.mailViewModel.currentMail != null) {
            fragment.mailViewModel.trackMailAction(
                section = MailViewTrackerSections.MAILVIEW_CLICK_SHOW_RFC_HEADERS_TRACKING2,
                trackerLabel = "",
                listOf(UserInteractionInfo(componentPath = "header.rfc", userAction = "tap")),
            )

            val mailId = fragment.mailViewModel.mailId
            val accountId = fragment.mailViewModel.accountId

            showRfcHeaderDialog(mailId, accountId)
        }
    }

    private fun showRfcHeaderDialog(mailId: Long, accountId: Long) {
        val rfcHeaderFragmentName = "RfcHeaderFragment"
        val rfcHeaderFragment = RfcHeaderDialogFragment().apply {
            // The dialog gets its ids only through these two argument keys.
            arguments = bundleOf(
                "mail_id" to mailId,
                "account_id" to accountId,
            )
        }
        // Shown through the child fragment manager under a fixed tag, so the dialog is tied to
        // this fragment's lifecycle.
        rfcHeaderFragment.show(fragment.childFragmentManager, rfcHeaderFragmentName)
    }
}
