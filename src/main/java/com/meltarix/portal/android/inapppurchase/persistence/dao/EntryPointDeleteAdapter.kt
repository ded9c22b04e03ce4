/*
 * Supplies the statement that deletes one EntryPoint row by its entryPointId, which
 * EntryPointDao_Impl uses for batch deletes.
 */
package com.meltarix.portal.android.inapppurchase.persistence.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointEntity

internal class EntryPointDeleteAdapter : EntityDeleteOrUpdateAdapter<EntryPointEntity>() {
    protected override fun createQuery(): String = "DELETE FROM `EntryPoint` WHERE `entryPointId` = ?"

    protected override fun bind(
        statement: SQLiteStatement,
        entity: EntryPointEntity,
    ) {
        // Only the key is bound, so the entity's other fields may differ from the stored row.
        statement.bindText(1, entity.entryPointId)
    }
}
