package com.meltarix.portal.android.mail.alertcenter.data.local.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Entity for room DB table alertCenterUnreadCount_table, stores and provides data to UI
 */
@Entity(
    tableName = "alertCenterUnreadCount_table",
    indices = [Index("accountUuid")]
)
data class AlertCenterUnreadCountEntity(
    /**
     * Id equals to account uuid
     */
    @PrimaryKey
    @ColumnInfo(name = "accountUuid")
    val accountUuid: String,
    /**
     * Number of unread items for account
     */
    @ColumnInfo(name = "alertCenterUnreadCount")
    val alertCenterUnreadCount: Int
)
