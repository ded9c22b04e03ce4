/*
 * Builds an explicit send intent that opens the app's own mail composer, prefilled with the
 * feedback subject, recipient, body and attachments.
 */
package com.meltarix.portal.ui.compose

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.mail.mobile.android.mail.R
import com.meltarix.portal.android.mail.compose.MailComposeActivity

class MailFeedbackIntentHelper {

    fun getFeedbackIntent(activity: Activity, feedback: String, attachments: List<Uri> = emptyList()) =
        Intent(Intent.ACTION_SEND).apply {
            setClass(activity, MailComposeActivity::class.java)
            putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.feedback_subject))
            putExtra(Intent.EXTRA_TEXT, feedback)
            putExtra(Intent.EXTRA_EMAIL, arrayOf(activity.getString(R.string.feedback_email_address)))
            putExtra("can_encrypt", false)
            // With the default empty list, an empty stream extra is still added.
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(attachments))
        }
}
