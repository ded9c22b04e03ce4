/*
 * Holds an action's label and target URI, which PclEntity embeds with column prefixes.
 */
package com.meltarix.portal.android.mail.ucl.database.entities

import androidx.room.ColumnInfo

data class ActionEntity(
    @ColumnInfo(name = "text")
    val text: String,
    @ColumnInfo(name = "target_uri")
    val targetURI: String
)
