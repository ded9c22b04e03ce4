/*
 * Models the rows of a help-and-feedback list as a closed set of row kinds, each tied to its own
 * layout resource through layoutId. The capability interfaces for text, action, icon and tracking
 * let code handle a row by what it carries instead of by its concrete class.
 */
package com.meltarix.portal.helpandfeedback.ui

import com.meltarix.portal.helpandfeedback.db.FeedBackAction
import com.meltarix.portal.helpandfeedback.tracking.HelpAndFeedbackTrackingAction
import com.meltarix.portal.mail.R

/**
 * Each subclass passes a different layout, so layoutId identifies the row kind.
 */
sealed class FeedbackItem(val layoutId: Int) {

    interface WithText {
        val text: String
    }

    interface WithAction {
        val feedbackAction: FeedBackAction
    }

    interface WithIcon {
        val rowIcon: Int
    }

    interface WithTrackingAction {
        val trackingAction: HelpAndFeedbackTrackingAction
    }

    class Title(override val text: String) : FeedbackItem(R.layout.row_help_and_feedback_title), WithText

    class Button(
        override val feedbackAction: FeedBackAction,
        override val trackingAction: HelpAndFeedbackTrackingAction,
        val buttonConfig: ButtonConfig,
    ) : FeedbackItem(R.layout.row_help_and_feedback_nova_button), WithAction, WithTrackingAction

    /**
     * Takes only a Chrome-tab action and a FAQ tap but exposes them through the wider interface
     * types.
     */
    class ClickableText(
        private val description: String,
        private val tab: FeedBackAction.OpenChromeTab,
        private val tap: HelpAndFeedbackTrackingAction.FaqTap,
        override val rowIcon: Int,
    ) : FeedbackItem(R.layout.row_help_and_feedback_text),
        WithText,
        WithAction,
        WithTrackingAction,
        WithIcon {
        override val text = description
        override val feedbackAction = tab
        override val trackingAction: HelpAndFeedbackTrackingAction = tap
    }

    class TextWithButton(
        override val text: String,
        override val feedbackAction: FeedBackAction,
        override val trackingAction: HelpAndFeedbackTrackingAction,
        val buttonConfig: ButtonConfig,
        override val rowIcon: Int,
    ) : FeedbackItem(R.layout.row_help_and_feedback_text_with_nova_button),
        WithText,
        WithAction,
        WithTrackingAction,
        WithIcon
}
