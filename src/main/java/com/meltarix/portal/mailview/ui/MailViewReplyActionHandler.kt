/*
 * Turns the icon of the tapped reply button into an action: it starts the reply-all or reply
 * screen for the view model's mail id, then records a tracking event. Icons other than Reply and
 * ReplyAll match no branch, so nothing is started or tracked.
 */
package com.meltarix.portal.mailview.ui

import androidx.compose.ui.graphics.vector.ImageVector
import com.meltarix.portal.android.designsystem.icon.outlined.Reply
import com.meltarix.portal.android.designsystem.icon.outlined.ReplyAll
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections

class MailViewReplyActionHandler(private val fragment: MailViewFragment) : (ImageVector) -> Unit {
    override fun invoke(vector: ImageVector) {
        when (vector) {
            // The when branches compare the received vector for equality with the design-system
            // icon objects, so the caller must pass those same icons.
            ReplyAll -> {
                fragment.moduleAdapter.startReplyAllMessage(fragment.requireActivity(), fragment.mailViewModel.mailId)
                // Tracking runs after navigation starts; filterNotNull drops the message info
                // entry when no current mail is loaded, leaving only the interaction info.
                fragment.mailViewModel.trackMailAction(
                    MailViewTrackerSections.MAILVIEW_REPLY_ALL_FAB,
                    trackerLabel = "",
                    listOf(
                        UserInteractionInfo(
                            componentPath = "maildetail.icon.fab.replyall",
                            userAction = "tap",
                            componentLabel = "replyall",
                            componentName = "mail",
                        ),
                        fragment.mailViewModel.currentMail?.toMailMessageInfo(),
                    ).filterNotNull(),
                )
            }
            // Same flow as reply-all, differing only in the start call, the tracker section and
            // the component path and label.
            Reply -> {
                fragment.moduleAdapter.startReplyMessage(fragment.requireActivity(), fragment.mailViewModel.mailId)
                fragment.mailViewModel.trackMailAction(
                    MailViewTrackerSections.MAILVIEW_REPLY_FAB,
                    trackerLabel = "",
                    listOf(
                        UserInteractionInfo(
                            componentPath = "maildetail.icon.fab.reply",
                            userAction = "tap",
                            componentLabel = "reply",
                            componentName = "mail",
                        ),
                        fragment.mailViewModel.currentMail?.toMailMessageInfo(),
                    ).filterNotNull(),
                )
            }
        }
    }
}
