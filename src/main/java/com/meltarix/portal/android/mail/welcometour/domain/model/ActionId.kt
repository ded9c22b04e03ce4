package com.meltarix.portal.android.mail.welcometour.domain.model

/**
 * What a tour button does: an activation of its page's feature, or a move through the tour.
 */
enum class ActionId {
    CONTACTS_SYNC_ACTIVATION,
    CALENDAR_SYNC_ACTIVATION,
    NEWS_PUSH_ACTIVATION,
    AUTO_BACKUP_ACTIVATION,
    NOTIFICATION_PERMISSION_ACTIVATION,
    ACQUIRE_PREMIUM,
    NEXT_STEP,
    GO_TO_INBOX,
}
