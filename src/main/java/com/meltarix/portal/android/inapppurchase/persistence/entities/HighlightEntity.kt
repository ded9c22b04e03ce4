/*
 * Room row for one text highlight of a product. productId references product_table.idInCocos and
 * is indexed; deleting the product cascades and removes its highlights.
 */
package com.meltarix.portal.android.inapppurchase.persistence.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    foreignKeys = [ForeignKey(
        entity = ProductEntity::class,
        parentColumns = arrayOf("idInCocos"),
        childColumns = arrayOf("productId"),
        onDelete = ForeignKey.CASCADE
    )], indices = [Index("productId")], tableName = "highlights_table"
)
data class HighlightEntity(
    val type: Int,
    @PrimaryKey(autoGenerate = true) val id: Long,
    val productId: String,
    val text: String,
    val moduleType: String?
)
