package com.meltarix.portal.android.mail.mailsync.response

/**
 * The smart inbox tags the mail service puts on mails, by the value it uses.
 */
enum class SmartInboxTag(val value: String) {
    IMPORTANT("@SI_IMPORTANT"),
    DATING("@DATING"),
    SOCIAL_MEDIA("@SOCIAL-MEDIA")
}
