package com.meltarix.portal.android.mail.tracking2.internal.storage.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Database entity for storing tracking events.
 *
 * @property id Unique identifier for the event
 * @property createdAt Timestamp when the event was created
 * @property payload String containing the event data
 * @property accountUuid UUID of the account the event belongs to, if any
 */
@Entity(tableName = "tracking_event")
data class TrackingEventEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val createdAt: Long,
    val payload: String,
    val accountUuid: String?
)
