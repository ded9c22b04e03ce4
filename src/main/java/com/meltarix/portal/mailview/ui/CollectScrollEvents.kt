package com.meltarix.portal.mailview.ui

import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections

private suspend fun MailViewFragmentViewModel.collectScrollEvents() {
    // Suspends for as long as the flow emits; each started scroll sends one tracking event.
    startedScrollsFlow.collect {
        // With no current mail, the mail info is dropped and only the interaction record is sent.
        trackMailAction(
            section = MailViewTrackerSections.MAILVIEW_SCROLL_STARTED,
            origin = "",
            recordsData = listOf(
                UserInteractionInfo(
                    componentPath = "maildetail",
                    userAction = "scroll",
                    userActionObject = "scroll",
                    componentName = "mail"
                ),
                currentMail?.toMailMessageInfo()
            ).filterNotNull()
        )
    }
}
