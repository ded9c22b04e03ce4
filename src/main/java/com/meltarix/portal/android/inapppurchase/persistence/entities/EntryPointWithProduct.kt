/*
 * Room query result that embeds an entry point and fetches its products through the
 * cross-reference table, matching xref.productId to idInCocos; each product arrives with its
 * highlights.
 */
package com.meltarix.portal.android.inapppurchase.persistence.entities

import androidx.room.Junction

data class EntryPointWithProduct(
    @androidx.room.Embedded val entryPointEntity: EntryPointEntity,
    @androidx.room.Relation(
        parentColumn = "entryPointId",
        entity = ProductEntity::class,
        entityColumn = "idInCocos",
        associateBy = Junction(
            value = EntryPointProductXRefEntity::class,
            parentColumn = "entryPointId",
            entityColumn = "productId"
        )

    ) val productList: List<ProductWithDetails>
)
