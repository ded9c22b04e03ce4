package com.meltarix.portal.android.mail.welcometour.domain.model

/**
 * One id for each tour page that a screen definition describes.
 */
enum class ScreenId {
    CONTACTS_SYNC,
    CALENDAR_SYNC,
    NEWS_NOTIFICATIONS,
    AUTO_UPLOAD,
    AUTO_UPLOAD_GMX_U30,
    NOTIFICATION_PERMISSION,
    SUCCESS_DEFAULT,
    SUCCESS_GMX_U30,
}
