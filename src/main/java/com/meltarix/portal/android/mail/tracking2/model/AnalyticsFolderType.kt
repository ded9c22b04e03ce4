/*
 * Lists folder kinds, each with the lowercase string that shownAs copies into CloudListInfo's
 * folderType.
 */
package com.meltarix.portal.android.mail.tracking2.model

@Suppress("MagicNumber")
enum class AnalyticsFolderType(val value: String) {
    Root("root"),
    Trash("trash"),
    Search("search"),
    UserDefined("user_defined"),
    LatestEdit("latest-edit"),
    AllShared("all-shared"),
    PhotosVideos("photos-videos"),
    Moments("moments"),
    ReminderAlbum("reminder-album")
}
