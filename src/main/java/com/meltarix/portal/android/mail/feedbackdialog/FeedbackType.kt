/*
 * Lists each feedback dialog campaign with its tracking campaign and variant strings, the string
 * resources for its title, subtitle and text field label, and the preference key tied to it.
 */
package com.meltarix.portal.android.mail.feedbackdialog

import androidx.annotation.StringRes

enum class FeedbackType(
    val campaign: String,
    val variant: String,
    @StringRes val titleResId: Int,
    @StringRes val subtitleResId: Int,
    @StringRes val textFieldLabelResId: Int,
    val prefKey: String
) {
    /**
     * Feedback for the mail list filter; its prefKey differs from NEWSLETTER_WEBVIEW's, so the two
     * entries do not share a stored preference.
     */
    ONE_INBOX(
        campaign = "oneinbox",
        variant = "maillist_filter",
        titleResId = R.string.oneinbox_feedback_dialog_title,
        subtitleResId = R.string.oneinbox_feedback_dialog_subtitle,
        textFieldLabelResId = R.string.oneinbox_feedback_dialog_textfield_label,
        prefKey = "preference_oneinbox_feedback_dialog_shown_v1"
    ),
    /**
     * Feedback for the newsletter filter, with its own campaign, variant and string resources.
     */
    NEWSLETTER_WEBVIEW(
        campaign = "newsletter_webview",
        variant = "newsletter_filter",
        titleResId = R.string.newsletter_webview_feedback_dialog_title,
        subtitleResId = R.string.newsletter_webview_feedback_dialog_subtitle,
        textFieldLabelResId = R.string.newsletter_webview_feedback_dialog_textfield_label,
        prefKey = "preference_nlwv_feedback_dialog_shown_v1"
    )
}
