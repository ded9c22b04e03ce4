package com.meltarix.portal.android.mail.ucl.database.entities

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * campaignId alone is the key, so one row per campaign whatever the accountUuid.
 */
@Entity
data class UclEntity(
    val contentType: String,
    @Embedded
    val pclEntity: PclEntity,
    @Embedded
    val measurePoints: AdditionTrackingEntity,
    @PrimaryKey
    val campaignId: String,
    val accountUuid: String
)
