package com.meltarix.portal.android.mail.ucl.database.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * campaignId alone is the key, so one row per campaign whatever the accountUuid.
 */
@Entity
data class UclEntity(
    @ColumnInfo(name = "content_type")
    val contentType: String,
    @Embedded
    val pclEntity: PclEntity,
    @Embedded
    val measurePoints: AdditionTrackingEntity,
    @PrimaryKey
    @ColumnInfo(name = "campaign_id")
    val campaignId: String,
    @ColumnInfo(name = "account_uuid")
    val accountUuid: String
)
