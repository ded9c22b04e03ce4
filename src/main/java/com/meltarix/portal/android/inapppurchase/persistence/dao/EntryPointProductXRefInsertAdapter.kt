/*
 * Binds a link entity into an INSERT OR IGNORE, so a row that clashes with a stored one is dropped
 * without error and the batch continues.
 */
package com.meltarix.portal.android.inapppurchase.persistence.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointProductXRefEntity

internal class EntryPointProductXRefInsertAdapter : EntityInsertAdapter<EntryPointProductXRefEntity>() {
    protected override fun createQuery(): String = "INSERT OR IGNORE INTO `EntryPointProductXRefEntity` (`entryPointId`,`productId`,`moduleType`) VALUES (?,?,?)"

    protected override fun bind(
        statement: SQLiteStatement,
        entity: EntryPointProductXRefEntity,
    ) {
        statement.bindText(1, entity.entryPointId)
        statement.bindText(2, entity.productId)
        // moduleType is the only nullable column. A null value becomes SQL NULL, and every clear
        // call then deletes that row whatever module type it is given.
        val _tmpModuleType: String? = entity.moduleType
        if (_tmpModuleType == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, _tmpModuleType)
        }
    }
}
