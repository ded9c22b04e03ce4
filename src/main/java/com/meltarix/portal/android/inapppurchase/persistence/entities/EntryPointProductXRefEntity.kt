/*
 * Join row linking an entry point to a product; the composite primary key allows each pair only
 * once.
 */
package com.meltarix.portal.android.inapppurchase.persistence.entities

import androidx.room.Entity

@Entity(tableName = "entry_point_product_x_ref_table", primaryKeys = ["entryPointId", "productId"])
data class EntryPointProductXRefEntity(
    val entryPointId: String,
    val productId: String,
    val moduleType: String?
)
