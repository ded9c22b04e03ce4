/*
 * Carries a mail id with its starred column, exposed as isStarred.
 */
package com.meltarix.portal.android.database.room.entities

import androidx.room.ColumnInfo

data class MailIdStarred(
    @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "starred") val isStarred: Boolean,
)
