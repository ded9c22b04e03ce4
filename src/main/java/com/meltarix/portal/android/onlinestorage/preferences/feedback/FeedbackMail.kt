/*
 * Immutable value holding the recipient, subject and body of one feedback email.
 */
package com.meltarix.portal.android.onlinestorage.preferences.feedback

data class FeedbackMail(
    val toAddress: String,
    val subject: String,
    val body: String
)
