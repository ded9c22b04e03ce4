/*
 * Scrolls the mail view so the attachment list lines up with the top of the viewport, then records
 * the tap as a tracking event.
 */
package com.meltarix.portal.mailview.ui

import android.view.View
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections

class AttachmentListScrollClickListener(private val fragment: MailViewFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        with(fragment) {
            // Both arguments are relative offsets: the first brings the horizontal scroll back to
            // zero and the second lines the list's top up with the viewport, e.g. top 800 and
            // scrollY 300 scroll down by 500.
            scrollView.smoothScrollBy(0 - scrollView.scrollX, attachmentsRecyclerView.top - scrollView.scrollY)
            mailViewModel.trackMailAction(
                section = MailViewTrackerSections.ATTACHMENT_LIST,
                trackerLabel = "",
                listOf(
                    UserInteractionInfo(
                        componentPath = "header.icon.clippy",
                        userAction = "tap",
                    ),
                ),
            )
        }
    }
}
