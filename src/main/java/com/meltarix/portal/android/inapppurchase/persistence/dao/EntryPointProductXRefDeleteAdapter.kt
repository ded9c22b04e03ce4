/*
 * Builds the DELETE for a single link row, matching on both entryPointId and productId, so
 * removing one link leaves the entry point's other links in place.
 */
package com.meltarix.portal.android.inapppurchase.persistence.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointProductXRefEntity

internal class EntryPointProductXRefDeleteAdapter : EntityDeleteOrUpdateAdapter<EntryPointProductXRefEntity>() {
    protected override fun createQuery(): String = "DELETE FROM `EntryPointProductXRefEntity` WHERE `entryPointId` = ? AND `productId` = ?"

    protected override fun bind(
        statement: SQLiteStatement,
        entity: EntryPointProductXRefEntity,
    ) {
        // Indexes 1 and 2 follow the order of the WHERE clause.
        statement.bindText(1, entity.entryPointId)
        statement.bindText(2, entity.productId)
    }
}
