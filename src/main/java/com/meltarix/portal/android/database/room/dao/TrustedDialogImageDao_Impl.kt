/*
 * Implements the trusted dialog image DAO over a RoomDatabase. Inserts pass a list through one
 * adapter in a write transaction. getTrustedDialogImages selects rows whose _id is in the given
 * mail ids and maps imageId, _id and the URL into entities. getMailIdsWithTrustedImages reads one
 * column of distinct ids.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.meltarix.portal.android.database.room.entities.TrustedDialogImageEntity

@Suppress("ktlint:standard:max-line-length")
public class TrustedDialogImageDao_Impl(
  __db: RoomDatabase,
) : TrustedDialogImageDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfTrustedDialogImageEntity: EntityInsertAdapter<TrustedDialogImageEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfTrustedDialogImageEntity = object : EntityInsertAdapter<TrustedDialogImageEntity>() {
      // nullif maps an id of 0 to NULL, so new images can receive a key from SQLite when imageId
      // is an integer primary key. Other ids replace the matching row.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `trusteddialogimages` (`imageId`,`_id`,`trustedDialogImageUrl`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TrustedDialogImageEntity) {
        statement.bindLong(1, entity.id)
        // The entity's mailId is written into the _id column, and the read path maps it back the
        // same way.
        statement.bindLong(2, entity.mailId)
        statement.bindText(3, entity.trustedDialogImageUrl)
      }
    }
  }

  public override suspend fun getTrustedDialogImages(mailIds: List<Long>): List<TrustedDialogImageEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM trusteddialogimages WHERE _id in (")
    // One placeholder per mail id. For example, ids 7 and 9 give "_id in (?,?)" bound in that
    // order.
    appendPlaceholders(_stringBuilder, mailIds.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Long in mailIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "imageId")
        // The table column _id fills the entity's mailId field.
        val _columnIndexOfMailId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfTrustedDialogImageUrl: Int = getColumnIndexOrThrow(_stmt, "trustedDialogImageUrl")
        val _result: MutableList<TrustedDialogImageEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: TrustedDialogImageEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpMailId: Long
          _tmpMailId = _stmt.getLong(_columnIndexOfMailId)
          val _tmpTrustedDialogImageUrl: String
          _tmpTrustedDialogImageUrl = _stmt.getText(_columnIndexOfTrustedDialogImageUrl)
          _item_1 = TrustedDialogImageEntity(_tmpId,_tmpMailId,_tmpTrustedDialogImageUrl)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun insertTrustedDialogImages(trustedDialogImages: ArrayList<TrustedDialogImageEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTrustedDialogImageEntity.insert(_connection, trustedDialogImages)
  }

  /**
   * DISTINCT returns each mail id once, even when it has several images.
   */
  public override suspend fun getMailIdsWithTrustedImages(): List<Long> {
    val _sql: String = "SELECT DISTINCT _id FROM trusteddialogimages"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<Long> = mutableListOf()
        while (_stmt.step()) {
          val _item: Long
          // Only one column is selected, so it is read by position 0 instead of by name.
          _item = _stmt.getLong(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
}
