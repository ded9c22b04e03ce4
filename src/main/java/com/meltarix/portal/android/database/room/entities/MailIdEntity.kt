/*
 * Carries a query result pairing a local mail id with its remote mail uid.
 */
package com.meltarix.portal.android.database.room.entities

import androidx.room.ColumnInfo

data class MailIdEntity(
    @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "remote_mail_uid") val remoteMailUid: String,
)
