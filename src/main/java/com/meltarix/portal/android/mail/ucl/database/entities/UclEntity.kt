package com.meltarix.portal.android.mail.ucl.database.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * accountUuid alone is the key, so one row per account whatever the campaignId.
 */
@Entity(tableName = "ucl")
data class UclEntity(
    @ColumnInfo(name = "content_type")
    val contentType: String,
    @Embedded
    val pclEntity: PclEntity,
    @Embedded
    val measurePoints: AdditionTrackingEntity,
    @ColumnInfo(name = "campaign_id")
    val campaignId: String,
    @PrimaryKey
    @ColumnInfo(name = "account_uuid")
    val accountUuid: String
)
