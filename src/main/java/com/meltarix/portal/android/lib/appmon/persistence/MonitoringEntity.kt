/*
 * Room table row for one stored monitoring event, keyed by its string id.
 */
package com.meltarix.portal.android.lib.appmon.persistence

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class MonitoringEntity(
    @PrimaryKey
    val id: String,
    val event: String,
    val extraProperties: Map<String, String>,
    val increment: Int,
)
