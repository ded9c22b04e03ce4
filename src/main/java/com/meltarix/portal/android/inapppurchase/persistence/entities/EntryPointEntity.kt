/*
 * Room row for one entry point, keyed by entryPointId; productIdsSorted is a List<String>, so Room
 * needs a type converter to store it.
 */
package com.meltarix.portal.android.inapppurchase.persistence.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "entry_point_table")
data class EntryPointEntity(
    @PrimaryKey val entryPointId: String,
    val preSelectedProductId: String,
    val bestSellerProductId: String,
    val specialProductId: String?,
    val campaign: String,
    val productIdsSorted: List<String>,
    val variant: String,
    val moduleType: String?
)
