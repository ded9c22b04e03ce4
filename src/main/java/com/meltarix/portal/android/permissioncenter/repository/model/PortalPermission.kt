package com.meltarix.portal.android.permissioncenter.repository.model

/**
 * The permissions that this app reads from and writes to the Permission Center, by their name
 * there.
 */
enum class PortalPermission(val apiName: String) {
    PHOTO_REMINDER_MAIL("photo_reminder_mail"),
}
