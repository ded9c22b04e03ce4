/*
 * Room query result pairing one product with every highlight row whose productId equals its
 * idInCocos.
 */
package com.meltarix.portal.android.inapppurchase.persistence.entities

import androidx.room.Relation

data class ProductWithDetails(
    @androidx.room.Embedded val productEntity: ProductEntity,
    @Relation(
        parentColumn = "idInCocos",
        entityColumn = "productId"
    ) val highlights: List<HighlightEntity>
)
