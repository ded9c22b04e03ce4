/*
 * Backs OutboxAttachmentDao with SQLite statements run through the RoomDatabase passed in. Both
 * queries prepare a statement on the connection that performSuspending hands them, bind mailId as
 * the only parameter, read rows with step and close the statement in a finally block. The two
 * adapters built in init map an OutboxAttachment to the positional parameters of an insert and of
 * a delete by id. Columns are read and written by the same snake_case names, and source_type is
 * stored as the numeric value of OutboxAttachmentSourceType.
 */
package com.meltarix.portal.android.mail.outboxsync.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxAttachment
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxAttachmentSourceType

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public class OutboxAttachmentDao_Impl(
  __db: RoomDatabase,
) : OutboxAttachmentDao {
  /**
   * Database that every query and adapter in this class goes through; set once in init.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfOutboxAttachment: EntityInsertAdapter<OutboxAttachment>

  private val __deleteAdapterOfOutboxAttachment: EntityDeleteOrUpdateAdapter<OutboxAttachment>

  init {
    this.__db = __db
    // Binds parameters 1 to 9 in the column order of the INSERT text, so the two must be changed
    // together; every nullable field becomes SQL NULL rather than a default value.
    this.__insertAdapterOfOutboxAttachment = object : EntityInsertAdapter<OutboxAttachment>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `OutboxAttachment` (`id`,`mail_id`,`name`,`attachment_uri`,`source_uri`,`thumbnail_uri`,`size`,`content_type`,`source_type`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: OutboxAttachment) {
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.id!!)
        }
        statement.bindLong(2, entity.mailId)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpName)
        }
        val _tmpAttachmentUri: String? = entity.attachmentUri
        if (_tmpAttachmentUri == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpAttachmentUri)
        }
        val _tmpSourceUri: String? = entity.sourceUri
        if (_tmpSourceUri == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpSourceUri)
        }
        val _tmpThumbnailUri: String? = entity.thumbnailUri
        if (_tmpThumbnailUri == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpThumbnailUri)
        }
        val _tmpSize: Long? = entity.size
        if (_tmpSize == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpSize)
        }
        val _tmpContentType: String? = entity.contentType
        if (_tmpContentType == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpContentType)
        }
        // The enum is stored as its value converted to Long, which is the number
        // getAttachmentsForMail later matches back to a constant.
        statement.bindLong(9, entity.attachmentSourceType.value.toLong())
      }
    }
    // Deletes by id alone; an entity whose id is null binds NULL, and since NULL never equals
    // anything in SQL, no row is deleted.
    this.__deleteAdapterOfOutboxAttachment = object :
        EntityDeleteOrUpdateAdapter<OutboxAttachment>() {
      protected override fun createQuery(): String = "DELETE FROM `OutboxAttachment` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: OutboxAttachment) {
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.id!!)
        }
      }
    }
  }

  /**
   * Runs read-only and outside a transaction; returns every attachment whose mail_id equals
   * mailId, in no stated order, and an empty list when there are none.
   */
  public override suspend fun getAttachmentsForMail(mailId: Long): ArrayList<OutboxAttachment> =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM outboxattachment WHERE mail_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, mailId)
      // Column positions are looked up once by name before the loop; a missing column throws
      // before any row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfMailId: Int = getColumnIndexOrThrow(_stmt, "mail_id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfAttachmentUri: Int = getColumnIndexOrThrow(_stmt, "attachment_uri")
      val _columnIndexOfSourceUri: Int = getColumnIndexOrThrow(_stmt, "source_uri")
      val _columnIndexOfThumbnailUri: Int = getColumnIndexOrThrow(_stmt, "thumbnail_uri")
      val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
      val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "content_type")
      val _columnIndexOfAttachmentSourceType: Int = getColumnIndexOrThrow(_stmt, "source_type")
      val _result: ArrayList<OutboxAttachment> = arrayListOf()
      while (_stmt.step()) {
        val _item: OutboxAttachment
        val _tmpId: Long?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId)
        }
        val _tmpMailId: Long
        _tmpMailId = _stmt.getLong(_columnIndexOfMailId)
        val _tmpName: String?
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName)
        }
        val _tmpAttachmentUri: String?
        if (_stmt.isNull(_columnIndexOfAttachmentUri)) {
          _tmpAttachmentUri = null
        } else {
          _tmpAttachmentUri = _stmt.getText(_columnIndexOfAttachmentUri)
        }
        val _tmpSourceUri: String?
        if (_stmt.isNull(_columnIndexOfSourceUri)) {
          _tmpSourceUri = null
        } else {
          _tmpSourceUri = _stmt.getText(_columnIndexOfSourceUri)
        }
        val _tmpThumbnailUri: String?
        if (_stmt.isNull(_columnIndexOfThumbnailUri)) {
          _tmpThumbnailUri = null
        } else {
          _tmpThumbnailUri = _stmt.getText(_columnIndexOfThumbnailUri)
        }
        val _tmpSize: Long?
        if (_stmt.isNull(_columnIndexOfSize)) {
          _tmpSize = null
        } else {
          _tmpSize = _stmt.getLong(_columnIndexOfSize)
        }
        val _tmpContentType: String?
        if (_stmt.isNull(_columnIndexOfContentType)) {
          _tmpContentType = null
        } else {
          _tmpContentType = _stmt.getText(_columnIndexOfContentType)
        }
        val _tmpAttachmentSourceType: OutboxAttachmentSourceType
        val _tmp: Int
        // Matches the stored number against each constant's value; a number that no constant has
        // makes firstOrNull return null and the !! throws, so one such row fails the whole call.
        // For example, a stored 2 maps to the constant whose value is 2.
        _tmp = _stmt.getLong(_columnIndexOfAttachmentSourceType).toInt()
        _tmpAttachmentSourceType =
            OutboxAttachmentSourceType.values().firstOrNull { it.value.toInt() == _tmp }!!
        _item =
            OutboxAttachment(_tmpId,_tmpMailId,_tmpName,_tmpAttachmentUri,_tmpSourceUri,_tmpThumbnailUri,_tmpSize,_tmpContentType,_tmpAttachmentSourceType)
        _result.add(_item)
      }
      _result
    } finally {
      // Closing in finally releases the statement whether the loop finishes or a row throws.
      _stmt.close()
    }
  }

  /**
   * EXISTS stops at the first matching row and yields one row holding 1 or 0, so this costs less
   * than loading the attachments. For mail 7 with three attachments it yields 1, giving true.
   */
  public override suspend fun hasAttachments(mailId: Long): Boolean =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT EXISTS(SELECT * FROM outboxattachment WHERE mail_id = ?)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, mailId)
      val _result: Boolean
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp != 0
      } else {
        // If step finds no row, the answer is false.
        _result = false
      }
      _result
    } finally {
      _stmt.close()
    }
  }
}
