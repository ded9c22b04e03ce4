/*
 * Extension functions on Tracker that record Help and Feedback events. Each helper builds a
 * TrackerSection with its own Tracking2Event and a list of extra infos, mostly one tap
 * UserInteractionInfo naming the component. It then hands both to the private track, which sends
 * null-account events to the account-independent tracker and all others to the per-account one.
 */
package com.meltarix.portal.helpandfeedback.tracking

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.EventType
import com.meltarix.portal.android.mail.tracking2.model.PremiumEvents
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo

/**
 * Screen-view event: unlike the tap helpers, it passes an EventType(0) info instead of a
 * UserInteractionInfo.
 */
internal fun Tracker.trackHelpAndFeedbackScreenView(accountId: AccountId?) {
    track(
        accountId,
        TrackerSection(
            tracking2Event = Tracking2Event.Mail.HelpAndFeedback,
        ),
        listOf(EventType(0)),
    )
}

/**
 * Each helper builds a section with its own tracking2Event and
 * adds a tap interaction.
 */
internal fun Tracker.trackHelpAndFeedbackTapHelpChat(accountId: AccountId?) {
    track(
        accountId,
        TrackerSection(
            tracking2Event = Tracking2Event.Mail.HelpAndFeedback.TabHelpChat,
        ),
        listOf(
            UserInteractionInfo(
                componentPath = "helpchat-button",
                userAction = "tap",
            ),
        ),
    )
}

internal fun Tracker.trackHelpAndFeedbackTapHotlineCall(accountId: AccountId?) {
    track(
        accountId,
        TrackerSection(
            tracking2Event = Tracking2Event.Mail.HelpAndFeedback.TabHotlineCall,
        ),
        listOf(
            UserInteractionInfo(
                componentPath = "hotline-button",
                userAction = "tap",
            ),
        ),
    )
}

/**
 * This uses the same event and trackingId as the hotline call. The funnel entry point and media
 * code it carries tell the two apart.
 */
internal fun Tracker.trackHelpAndFeedbackTapLaunchHotlineIap(accountId: AccountId?, funnelEntryPoint: String, mediaCode: String) {
    // PremiumEvents comes before the tap info, so this list has two entries where the other tap
    // helpers send one.
    track(
        accountId,
        TrackerSection(
            tracking2Event = Tracking2Event.Mail.HelpAndFeedback.TabHotlineCall,
        ),
        listOf(
            PremiumEvents(
                funnelEntryPoint = funnelEntryPoint,
                mediaCode = mediaCode,
            ),
            UserInteractionInfo(
                componentPath = "hotline-button",
                userAction = "tap",
            ),
        ),
    )
}

/**
 * componentLabel and targetUrl default to null, so an FAQ tap can be recorded without naming the
 * question or its link. The values go into UserInteractionInfo unchanged.
 */
internal fun Tracker.trackHelpAndFeedbackTapFaqLink(
    accountId: AccountId?,
    componentLabel: String? = null,
    targetUrl: String? = null,
) {
    track(
        accountId,
        TrackerSection(
            tracking2Event = Tracking2Event.Mail.HelpAndFeedback.TabFaqLink,
        ),
        listOf(
            UserInteractionInfo(
                componentPath = "faqs.question-link",
                componentLabel = componentLabel,
                targetUrl = targetUrl,
                userAction = "tap",
            ),
        ),
    )
}

/**
 * Like the other plain tap helpers, it sets only componentPath and userAction on its single
 * UserInteractionInfo.
 */
internal fun Tracker.trackHelpAndFeedbackTapShowMoreQuestions(accountId: AccountId?) {
    track(
        accountId,
        TrackerSection(
            tracking2Event = Tracking2Event.Mail.HelpAndFeedback.TabShowMoreQuestions,
        ),
        listOf(
            UserInteractionInfo(
                componentPath = "faqs.additional-questions-button",
                userAction = "tap",
            ),
        ),
    )
}

/**
 * The issue-report tap has its own TabReportTechnicalIssue event, separate from the other tap
 * events.
 */
internal fun Tracker.trackHelpAndFeedbackTapReportTechnicalIssue(accountId: AccountId?) {
    track(
        accountId,
        TrackerSection(
            tracking2Event = Tracking2Event.Mail.HelpAndFeedback.TabReportTechnicalIssue,
        ),
        listOf(
            UserInteractionInfo(
                componentPath = "report-technical-problems-button",
                userAction = "tap",
            ),
        ),
    )
}

/**
 * The close icon uses a dotted component path under navigationbar, like the dotted faqs paths
 * above.
 */
internal fun Tracker.trackHelpAndFeedbackTapNavigationIcon(accountId: AccountId?) {
    track(
        accountId,
        TrackerSection(
            tracking2Event = Tracking2Event.Mail.HelpAndFeedback.TabNavigationCloseIcon,
        ),
        listOf(
            UserInteractionInfo(
                componentPath = "navigationbar.x-icon",
                userAction = "tap",
            ),
        ),
    )
}

/**
 * Single routing point for every helper. The section and info list pass through unchanged, and
 * only whether accountId is null decides which Tracker method receives them.
 */
private fun Tracker.track(
    accountId: AccountId?,
    trackerSection: TrackerSection,
    tracking2Info: List<AdditionalTracking2Info>,
) {
    when (accountId) {
        null -> {
            // For example, trackHelpAndFeedbackScreenView(null) ends up here.
            callAccountIndependentTracker(
                section = trackerSection,
                additionalInfos = tracking2Info,
            )
        }

        else -> {
            // accountId is smart-cast to non-null in this branch, so callTracker receives the id
            // itself.
            callTracker(
                accountId = accountId,
                section = trackerSection,
                additionalInfos = tracking2Info,
            )
        }
    }
}
