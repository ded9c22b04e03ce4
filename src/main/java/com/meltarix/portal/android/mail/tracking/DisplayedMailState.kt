package com.meltarix.portal.android.mail.tracking

/**
 * Contains information about an opened mail, like if the e-mail was marked as unread before.
 */
data class DisplayedMailState(
    val mailId: Long,
    val wasUnreadBeforeOpened: Boolean
)
