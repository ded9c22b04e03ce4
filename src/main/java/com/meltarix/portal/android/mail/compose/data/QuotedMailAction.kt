package com.meltarix.portal.android.mail.compose.data

/**
 * Whether the quoted mail is answered or forwarded by the mail being composed.
 */
enum class QuotedMailAction {
    ANSWERED,
    FORWARDED,
    UNKNOWN,
}
