/*
 * Pairs a show-or-not flag with the feedback type it applies to.
 */
package com.meltarix.portal.android.mail.feedbackdialog

data class FeedbackEventContent(
    val canShow: Boolean,
    val feedbackType: FeedbackType
)
