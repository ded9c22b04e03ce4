/*
 * Room table row for one stored error event, keyed by its string id.
 */
package com.meltarix.portal.android.lib.appmon.persistence

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ErrorEntity(
    @PrimaryKey
    val id: String,
    val error: String,
    val extraProperties: Map<String, String>,
    val increment: Int,
)
