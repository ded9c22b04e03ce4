/*
 * Binds a link entity into an UPDATE OR ABORT that rewrites all three columns of the row with the
 * same entryPointId and productId.
 */
package com.meltarix.portal.android.inapppurchase.persistence.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointProductXRefEntity

internal class EntryPointProductXRefUpdateAdapter : EntityDeleteOrUpdateAdapter<EntryPointProductXRefEntity>() {
    protected override fun createQuery(): String = "UPDATE OR ABORT `EntryPointProductXRefEntity` SET `entryPointId` = ?,`productId` = ?,`moduleType` = ? WHERE `entryPointId` = ? AND `productId` = ?"

    protected override fun bind(
        statement: SQLiteStatement,
        entity: EntryPointProductXRefEntity,
    ) {
        statement.bindText(1, entity.entryPointId)
        statement.bindText(2, entity.productId)
        val _tmpModuleType: String? = entity.moduleType
        if (_tmpModuleType == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, _tmpModuleType)
        }
        // Parameters 4 and 5 repeat the key as match values; for example, entity ("home", "p1",
        // "x") only changes the moduleType of row ("home", "p1"), because the key columns are set
        // to their own values.
        statement.bindText(4, entity.entryPointId)
        statement.bindText(5, entity.productId)
    }
}
