package com.meltarix.portal.ui.maillist.viewmodel

/**
 * A filter of the mail list's filter menu. Kept by name in saved state and intent extras, so a
 * constant's name must not change.
 */
enum class MailFilter {
    READ,
    UNREAD,
    ATTACHMENTS,
    FAVORITE,
}
