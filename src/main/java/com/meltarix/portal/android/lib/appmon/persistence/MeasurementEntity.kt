/*
 * Room table row for one stored measurement, keyed by id and holding named durations.
 */
package com.meltarix.portal.android.lib.appmon.persistence

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class MeasurementEntity(
    @PrimaryKey
    val id: String,
    val durations: Map<String, Long>,
    val extraProperties: Map<String, String>,
)
