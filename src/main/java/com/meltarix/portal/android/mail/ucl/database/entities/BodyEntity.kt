/*
 * Holds an optional subtitle and a required list of bullet points for embedding in PclEntity.
 */
package com.meltarix.portal.android.mail.ucl.database.entities

import androidx.room.ColumnInfo

data class BodyEntity(
    @ColumnInfo(name = "subtitle")
    val subtitle: String?,
    @ColumnInfo(name = "bullet_points")
    val bulletPoints: List<String>
)
