/*
 * Holds a query result of a mail id with its nullable text_body and preview columns.
 */
package com.meltarix.portal.android.database.room.entities

import androidx.room.ColumnInfo

data class MailBodyPreviewEntity(
    @ColumnInfo(name = "id") var id: Long,
    @ColumnInfo(name = "text_body")var textBody: String?,
    @ColumnInfo(name = "preview")var preview: String?,
)
