/*
 * Room data access implementation for ad image rows in the inboxadimages table. Writes go through
 * an insert adapter that maps each entity onto a parameterized INSERT OR REPLACE. Reads build an
 * IN query sized to the requested ad ids and map every result row back into an entity. Both paths
 * share one InboxAdsDatabaseConverter, which turns the measurePoints list into a single text
 * column and back again.
 */
package com.meltarix.portal.android.mail.advertising.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.meltarix.portal.android.mail.advertising.data.local.database.converter.InboxAdsDatabaseConverter
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdImageEntity

@Suppress("KotlinRedundantDiagnosticSuppress", "EXTENSION_SHADOWED_BY_MEMBER", "Unused", "TooManyFunctions")
public class InboxAdImageDao_Impl(
  database: RoomDatabase,
) : InboxAdImageDao {
  private val db: RoomDatabase

  private val insertAdapterOfInboxAdImageEntity: EntityInsertAdapter<InboxAdImageEntity>

  private val deleteAdapterOfInboxAdImageEntity: EntityDeleteOrUpdateAdapter<InboxAdImageEntity>

  private val inboxAdsDatabaseConverter: InboxAdsDatabaseConverter

  init {
    this.db = database
    // The adapter reads inboxAdsDatabaseConverter only when bind runs, which is after init has
    // finished. Assigning the converter last in this block therefore does not leave bind with an
    // unset field.
    this.insertAdapterOfInboxAdImageEntity = object : EntityInsertAdapter<InboxAdImageEntity>() {
      // nullif turns an id of 0 into NULL, so new entities leave the imageId for SQLite to assign
      // instead of storing 0. A nonzero id that already exists has its row replaced.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `inboxadimages` (`imageId`,`adId`,`imageUrl`,`clickUrl`,`measurePoints`,`width`,`height`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: InboxAdImageEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.adId)
        statement.bindText(3, entity.url)
        statement.bindText(4, entity.clickUrl)
        statement.bindText(5, inboxAdsDatabaseConverter.fromListToString(entity.measurePoints))
        // Width and height are optional, so a null value is bound as SQL NULL rather than a
        // number, and the read path maps NULL back to null.
        val _tmpWidth: Int? = entity.width
        if (_tmpWidth == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpWidth.toLong())
        }
        val _tmpHeight: Int? = entity.height
        if (_tmpHeight == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpHeight.toLong())
        }
      }
    }
    this.deleteAdapterOfInboxAdImageEntity = object : EntityDeleteOrUpdateAdapter<InboxAdImageEntity>() {
      public override fun createQuery(): String = "DELETE FROM `inboxadimages` WHERE `imageId` = ?"

      public override fun bind(statement: SQLiteStatement, entity: InboxAdImageEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    this.inboxAdsDatabaseConverter = InboxAdsDatabaseConverter()
  }

  /**
   * Runs as a writable call inside a transaction, so the whole list is inserted together or not at
   * all.
   */
  public override suspend fun insertInboxAdImages(inboxAdImages: ArrayList<InboxAdImageEntity>):
      Unit = performSuspending(db, false, true) { _connection ->
    insertAdapterOfInboxAdImageEntity.insert(_connection, inboxAdImages)
  }

  public override suspend fun getAllByAdIds(ids: List<Long>): List<InboxAdImageEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // One placeholder is appended per id, so ids [4, 9] yield IN (?,?), with 4 bound at index 1
    // and 9 at index 2.
    _stringBuilder.append("SELECT * FROM inboxadimages WHERE adId IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // Column positions are looked up once before stepping, and getColumnIndexOrThrow fails if
        // the table lacks a named column.
        val _columnIndexOfImageId: Int = getColumnIndexOrThrow(_stmt, "imageId")
        val _columnIndexOfAdId: Int = getColumnIndexOrThrow(_stmt, "adId")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfClickUrl: Int = getColumnIndexOrThrow(_stmt, "clickUrl")
        val _columnIndexOfMeasurePoints: Int = getColumnIndexOrThrow(_stmt, "measurePoints")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _result: MutableList<InboxAdImageEntity> = mutableListOf()
        // Rows come back in whatever order SQLite returns them, because the query has no ORDER BY.
        while (_stmt.step()) {
          val _item_1: InboxAdImageEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfImageId)
          val _tmpAdId: Long
          _tmpAdId = _stmt.getLong(_columnIndexOfAdId)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpClickUrl: String
          _tmpClickUrl = _stmt.getText(_columnIndexOfClickUrl)
          val _tmpMeasurePoints: List<String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfMeasurePoints)
          _tmpMeasurePoints = inboxAdsDatabaseConverter.fromStringToList(_tmp)
          val _tmpWidth: Int?
          if (_stmt.isNull(_columnIndexOfWidth)) {
            _tmpWidth = null
          } else {
            _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
          }
          val _tmpHeight: Int?
          if (_stmt.isNull(_columnIndexOfHeight)) {
            _tmpHeight = null
          } else {
            _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
          }
          _item_1 = InboxAdImageEntity(_tmpId,_tmpAdId,_tmpUrl,_tmpClickUrl,_tmpMeasurePoints,_tmpWidth,_tmpHeight)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
}
