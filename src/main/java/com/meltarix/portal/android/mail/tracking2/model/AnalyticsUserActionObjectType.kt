/*
 * Kinds of object a user action can target, each with its string value.
 */
package com.meltarix.portal.android.mail.tracking2.model

@Suppress("MagicNumber")
enum class AnalyticsUserActionObjectType(val value: String) {
    File("file"),
    Folder("folder"),
    PhotoAlbum("photo-album"),
    ReminderAlbum("reminder-album")
}
