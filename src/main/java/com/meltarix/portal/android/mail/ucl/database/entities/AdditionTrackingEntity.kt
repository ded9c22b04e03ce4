/*
 * Groups the optional lists of delete, display and click URLs, each stored in its own column named
 * by ColumnInfo.
 */
package com.meltarix.portal.android.mail.ucl.database.entities

import androidx.room.ColumnInfo

data class AdditionTrackingEntity(
    @ColumnInfo(name = "delete_urls")
    val deleteUrls: List<String>?,
    @ColumnInfo(name = "display_urls")
    val displayUrls: List<String>?,
    @ColumnInfo(name = "click_urls")
    val clickUrls: List<String>?
)
