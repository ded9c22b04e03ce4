/*
 * Reads and writes a one-column table of mail ids through the RoomDatabase it is given.
 * getSchemaOrgMailId builds an IN query sized to the input, runs it on a read-only connection and
 * returns the stored ids that matched. insertSchemaOrgMailId runs the shared insert adapter inside
 * a write transaction. Ids that are already present are skipped without error.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.meltarix.portal.android.database.room.entities.SchemaOrgMailIdEntity

@Suppress("ktlint:standard:max-line-length")
public class SchemaOrgMailIdDao_Impl(
  __db: RoomDatabase,
) : SchemaOrgMailIdDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSchemaOrgMailIdEntity: EntityInsertAdapter<SchemaOrgMailIdEntity>
  init {
    this.__db = __db
    // The adapter binds only mailId. OR IGNORE means a row that breaks a key or unique constraint
    // on mailId is dropped quietly, so inserting a duplicate id is a no-op.
    this.__insertAdapterOfSchemaOrgMailIdEntity = object : EntityInsertAdapter<SchemaOrgMailIdEntity>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `SchemaOrgMailId` (`mailId`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: SchemaOrgMailIdEntity) {
        statement.bindLong(1, entity.mailId)
      }
    }
  }

  public override suspend fun getSchemaOrgMailId(mailIds: List<Long>?): List<Long> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT mailId FROM SchemaOrgMailId WHERE mailId in (")
    // A null list still takes one placeholder, which is bound to NULL below
    val _inputSize: Int = if (mailIds == null) 1 else mailIds.size
    // The placeholder count must equal the number of values bound below. For example, three ids
    // give "in (?,?,?)".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (mailIds == null) {
          // SQL treats "mailId in (NULL)" as never true, so a null list returns an empty result.
          _stmt.bindNull(_argIndex)
        } else {
          for (_item: Long in mailIds) {
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
          }
        }
        val _result: MutableList<Long> = mutableListOf()
        // Only column 0 is selected. Ids not in the table are absent from the result, and row
        // order follows SQLite, not the input list.
        while (_stmt.step()) {
          val _item_1: Long
          _item_1 = _stmt.getLong(0)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun insertSchemaOrgMailId(schemaOrgMailIds: ArrayList<SchemaOrgMailIdEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSchemaOrgMailIdEntity.insert(_connection, schemaOrgMailIds)
  }
}
