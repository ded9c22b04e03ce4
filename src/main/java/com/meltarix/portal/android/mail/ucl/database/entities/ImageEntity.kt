/*
 * Holds dark and light image URLs and a landscape flag. All three are non-null here, yet their
 * columns allow null when PclEntity's image is absent.
 */
package com.meltarix.portal.android.mail.ucl.database.entities

import androidx.room.ColumnInfo

data class ImageEntity(
    @ColumnInfo(name = "dark_image_url")
    val darkImageURL: String,
    @ColumnInfo(name = "light_image_url")
    val lightImageURL: String,
    @ColumnInfo(name = "adjust_in_landscape")
    val adjustInLandscape: Boolean
)
