package com.meltarix.portal.helpandfeedback.tracking

/**
 * Sealed, so a `when` over tracking actions must cover every case listed here.
 */
sealed interface HelpAndFeedbackTrackingAction {
    /**
     * Tracks the selection of a FAQ item.
     */
    data class FaqTap(
        val label: String,
        val targetUrl: String,
    ) : HelpAndFeedbackTrackingAction

    data object HelpChatTap : HelpAndFeedbackTrackingAction

    data object HotlineCallTap : HelpAndFeedbackTrackingAction

    /**
     * equals still compares only mediaCode, so instances with the same mediaCode are equal and
     * hash alike.
     */
    data class LaunchHotlineIapTap(val mediaCode: String) : HelpAndFeedbackTrackingAction {
        // The funnel entry point is fixed for this action and included in hashCode and toString
        override fun hashCode(): Int = mediaCode.hashCode() - 1355099773

        override fun toString(): String =
            "LaunchHotlineIapTap(funnelEntryPoint=mail_feedback_hotline_upsell, mediaCode=$mediaCode)"
    }

    data object ReportTechnicalIssueTap : HelpAndFeedbackTrackingAction

    data object ShowMoreQuestionsTap : HelpAndFeedbackTrackingAction

    data object None : HelpAndFeedbackTrackingAction
}
