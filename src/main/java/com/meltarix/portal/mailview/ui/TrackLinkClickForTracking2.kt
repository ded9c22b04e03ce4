/*
 * Reports a mail body link tap through trackMailAction with empty labels. The mail message info is
 * included only when currentMail is set, because filterNotNull drops the null.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections

internal suspend fun MailViewFragmentViewModel.trackLinkClickForTracking2(url: String?) {
    trackMailAction(
        trackerSection = MailViewTrackerSections.MAILVIEW_CLICK_BODY_LINK_TRACKING_2,
        additionalLabels = "",
        tracking2Info = listOf(
            UserInteractionInfo(
                componentPath = "maildetail.link",
                targetUrl = url,
                userAction = "tap",
            ),
            currentMail?.toMailMessageInfo(),
        ).filterNotNull(),
    )
}
