/*
 * Maps rows of the SQLite attachment table to AttachmentEntity objects and back, implementing the
 * abstract AttachmentDao on one RoomDatabase. Writes go either through adapter objects, each
 * holding a fixed SQL string and binding an entity's fourteen columns by position, or through
 * statements prepared inside the method. Reads prepare a SELECT, bind arguments from index 1
 * upward, step through the rows and build entities from column indexes looked up by name.
 * Suspending methods get a connection from performSuspending: read-only without a transaction for
 * queries, writable inside a transaction for changes. getList and both deleteList methods block
 * the calling thread through performBlocking, and getAttachmentCursor hands the caller's query
 * straight to the database. Each statement a method prepares is closed in a finally block before
 * its block returns.
 */
package com.meltarix.portal.android.database.room.dao

import android.database.Cursor
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery

import com.meltarix.portal.android.database.room.entities.AttachmentEntity

/**
 * Holds one database and the adapters built for it in init. Every method reaches storage only
 * through __db, so an instance works only on the database passed to its constructor.
 */
public class AttachmentDao_Impl(
  __db: RoomDatabase
) : AttachmentDao() {
  /**
   * Supplies connections to performSuspending and performBlocking, and is the target of
   * getAttachmentCursor's raw query. It is set once in init.
   */
  private val __db: RoomDatabase

  /**
   * Binds all fourteen columns in table order and inserts with OR ABORT, so a constraint violation
   * makes the statement fail instead of replacing or skipping the row.
   */
  internal val __insertAdapterOfAttachmentEntity: EntityInsertAdapter<AttachmentEntity>

  /**
   * Deletes one row per entity by matching _id only; deleteList(List) uses it.
   */
  internal val __deleteAdapterOfAttachmentEntity: EntityDeleteOrUpdateAdapter<AttachmentEntity>

  /**
   * Rewrites every column of the row whose _id equals the entity's id; update uses it.
   */
  private val __updateAdapterOfAttachmentEntity: EntityDeleteOrUpdateAdapter<AttachmentEntity>

  // The adapters of the DAO's @Insert declarations: REPLACE for insertAttachmentList, IGNORE for insert.
  private val __replaceAdapterOfAttachmentEntity: EntityInsertAdapter<AttachmentEntity> = AttachmentReplaceInsertAdapter()

  private val __ignoreAdapterOfAttachmentEntity: EntityInsertAdapter<AttachmentEntity> = AttachmentInsertAdapter()

  /**
   * The three adapters are anonymous subclasses whose createQuery and bind are called by the
   * adapter base class when a write runs, so construction itself does not touch the database.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfAttachmentEntity = object : EntityInsertAdapter<AttachmentEntity>() {
      // Placeholder n takes the nth column of the list, so bind must fill indexes 1 to 14 in the
      // same order. Adding a column means changing both the list and bind together.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `attachment` (`_id`,`mailId`,`contentType`,`name`,`size`,`status`,`contentDescription`,`localPathUri`,`temporaryUri`,`androidStoreData`,`uri`,`attachmentId`,`contentId`,`inline`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AttachmentEntity) {
        // The id goes into the plain placeholder exactly as the entity holds it; the SQL applies
        // no conversion to it.
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.mailId)
        // contentType and uri are bound with bindText and no null check, because those properties
        // are non-null Strings.
        statement.bindText(3, entity.contentType)
        // A null nullable property is bound as SQL NULL rather than as text. The readers below
        // turn NULL back into null.
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpName)
        }
        statement.bindLong(5, entity.size)
        // status and attachmentId are Int properties widened to Long for binding. The readers
        // narrow them back with toInt.
        statement.bindLong(6, entity.status.toLong())
        val _tmpContentDescription: String? = entity.contentDescription
        if (_tmpContentDescription == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpContentDescription)
        }
        val _tmpLocalPathUri: String? = entity.localPathUri
        if (_tmpLocalPathUri == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpLocalPathUri)
        }
        val _tmpTemporaryUri: String? = entity.temporaryUri
        if (_tmpTemporaryUri == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpTemporaryUri)
        }
        val _tmpAndroidStoreData: String? = entity.androidStoreData
        if (_tmpAndroidStoreData == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpAndroidStoreData)
        }
        statement.bindText(11, entity.uri)
        statement.bindLong(12, entity.attachmentId.toLong())
        val _tmpContentId: String? = entity.contentId
        if (_tmpContentId == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpContentId)
        }
        // true is stored as 1 and false as 0. Queries filter with inline=1 and inline=0, and
        // readers treat any non-zero stored value as true.
        val _tmpInline: Int = if (entity.inline) 1 else 0
        statement.bindLong(14, _tmpInline.toLong())
      }
    }
    this.__deleteAdapterOfAttachmentEntity = object : EntityDeleteOrUpdateAdapter<AttachmentEntity>() {
      // Only the key is bound, so the entity's other fields do not affect which row is removed.
      protected override fun createQuery(): String = "DELETE FROM `attachment` WHERE `_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: AttachmentEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapterOfAttachmentEntity = object : EntityDeleteOrUpdateAdapter<AttachmentEntity>() {
      // The fifteenth placeholder is the WHERE key. _id also appears in the SET list, so the key
      // is written again with its current value.
      protected override fun createQuery(): String = "UPDATE OR ABORT `attachment` SET `_id` = ?,`mailId` = ?,`contentType` = ?,`name` = ?,`size` = ?,`status` = ?,`contentDescription` = ?,`localPathUri` = ?,`temporaryUri` = ?,`androidStoreData` = ?,`uri` = ?,`attachmentId` = ?,`contentId` = ?,`inline` = ? WHERE `_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: AttachmentEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.mailId)
        statement.bindText(3, entity.contentType)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpName)
        }
        statement.bindLong(5, entity.size)
        statement.bindLong(6, entity.status.toLong())
        val _tmpContentDescription: String? = entity.contentDescription
        if (_tmpContentDescription == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpContentDescription)
        }
        val _tmpLocalPathUri: String? = entity.localPathUri
        if (_tmpLocalPathUri == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpLocalPathUri)
        }
        val _tmpTemporaryUri: String? = entity.temporaryUri
        if (_tmpTemporaryUri == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpTemporaryUri)
        }
        val _tmpAndroidStoreData: String? = entity.androidStoreData
        if (_tmpAndroidStoreData == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpAndroidStoreData)
        }
        statement.bindText(11, entity.uri)
        statement.bindLong(12, entity.attachmentId.toLong())
        val _tmpContentId: String? = entity.contentId
        if (_tmpContentId == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpContentId)
        }
        val _tmpInline: Int = if (entity.inline) 1 else 0
        statement.bindLong(14, _tmpInline.toLong())
        // Binds the same id as index 1. For an entity with id 7 the statement sets _id to 7 where
        // _id is 7, so the row keeps its key; this adapter cannot move a row to a different key.
        statement.bindLong(15, entity.id)
      }
    }
  }

  /**
   * The whole list is inserted inside one write transaction. A new row (id 0) gets a new key; a
   * row with the uri of a stored one replaces it.
   */
  public override suspend fun insertAttachmentList(attachmentsList: ArrayList<AttachmentEntity>) {
    // The arguments false, true ask for a writable connection and a transaction. If any element
    // fails, the inserts made before it are rolled back together with the rest.
    performSuspending(__db, false, true) { _connection ->
      __replaceAdapterOfAttachmentEntity.insert(_connection, attachmentsList)
    }
  }

  /**
   * Returns the rowid SQLite assigns to the new row, or -1 when the row conflicts with a stored
   * one.
   */
  public override suspend fun insert(attachment: AttachmentEntity): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __ignoreAdapterOfAttachmentEntity.insertAndReturnId(_connection, attachment)
    _result
  }

  /**
   * Runs the update adapter once per vararg element, and handleMultiple adds up the rows each
   * statement changed. Three entities, one of them with an id no row has, give 2. Two entities
   * with the same stored id give 2, and the later one's values remain.
   */
  public override suspend fun update(vararg attachment: AttachmentEntity): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfAttachmentEntity.handleMultiple(_connection, attachment)
    _result
  }

  /**
   * Deletes every attachment whose mailId is in the list and returns how many rows were removed.
   */
  public override suspend fun deleteAttachmentsByMailIds(mailIds: List<Long>): Int {
    // The SQL is built on each call because the number of placeholders follows the list size.
    // Three ids give DELETE FROM attachment WHERE mailId IN (?,?,?).
    val _stmtSql: String = buildString {
                append("DELETE FROM attachment WHERE ")
                append("mailId")
                append(" IN (")
                val _inputSize: Int = mailIds.size
                // appendPlaceholders writes the given count of question marks separated by commas.
                appendPlaceholders(this, _inputSize)
                append(")")
            }
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
      try {
        // Placeholders are numbered from 1 in list order. A repeated id is bound twice but still
        // matches the same rows only once.
        var _argIndex: Int = 1
        for (_item: Long in mailIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
        // Reads the change count from the connection right after the single step, before any other
        // statement runs on it, so the count belongs to this DELETE.
        getTotalChangedRows(_connection)
      } finally {
        // Closing in finally releases the statement even when binding or stepping throws; the
        // exception then ends the transaction without committing.
        _stmt.close()
      }
    }
  }

  /**
   * Writes one status value to the row with the given _id. When no row has that id nothing
   * changes, and the caller is not told because the method returns Unit.
   */
  public override suspend fun updateAttachmentStatusById(attachmentId: Long, status: Int): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmtSql: String = "UPDATE attachment SET status=? WHERE _id=?"
    val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
    try {
      var _argIndex: Int = 1
      // Binding order follows the SQL: status first, then the key.
      _stmt.bindLong(_argIndex, status.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, attachmentId)
      // An UPDATE produces no result row, so the Boolean that step returns is not needed.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Follows the same pattern as updateAttachmentStatusById, writing path into localPathUri. path
   * is non-null, so this method cannot set the column back to NULL.
   */
  public override suspend fun updateAttachmentLocalPathURI(attachmentId: Long, path: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmtSql: String = "UPDATE attachment SET localPathUri=? WHERE _id=?"
    val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, path)
      _argIndex = 2
      _stmt.bindLong(_argIndex, attachmentId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns one mail's rows with inline=1, in whatever order SQLite yields them, since the query
   * has no ORDER BY. No match gives an empty list.
   */
  public override suspend fun getAllInlineAttachments(messageId: Long): List<AttachmentEntity> {
    // The arguments true, false take a read-only connection without a transaction.
    val _tmp: List<AttachmentEntity> = performSuspending(__db, true, false) { _connection ->
      val _stmtSql: String = "SELECT * FROM attachment WHERE mailId=? AND inline=1"
      val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, messageId)
        // Column indexes are looked up once by name before stepping. getColumnIndexOrThrow throws
        // if SELECT * does not return a column, so every index is valid inside the loop.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfMailId: Int = getColumnIndexOrThrow(_stmt, "mailId")
        val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "contentType")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfContentDescription: Int = getColumnIndexOrThrow(_stmt, "contentDescription")
        val _columnIndexOfLocalPathUri: Int = getColumnIndexOrThrow(_stmt, "localPathUri")
        val _columnIndexOfTemporaryUri: Int = getColumnIndexOrThrow(_stmt, "temporaryUri")
        val _columnIndexOfAndroidStoreData: Int = getColumnIndexOrThrow(_stmt, "androidStoreData")
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _columnIndexOfAttachmentId: Int = getColumnIndexOrThrow(_stmt, "attachmentId")
        val _columnIndexOfContentId: Int = getColumnIndexOrThrow(_stmt, "contentId")
        val _columnIndexOfInline: Int = getColumnIndexOrThrow(_stmt, "inline")
        val _result: MutableList<AttachmentEntity> = mutableListOf<AttachmentEntity>()
        // step returns true for each row and false once the rows run out, which ends the loop.
        while (_stmt.step()) {
          val _item: AttachmentEntity
          // Constructor arguments follow the table's column order. Nullable text columns become
          // null for SQL NULL, non-null ones are read directly, and inline maps any non-zero value
          // to true, so a stored 2 also gives true.
          _item = AttachmentEntity(_stmt.getLong(_columnIndexOfId),_stmt.getLong(_columnIndexOfMailId),_stmt.getText(_columnIndexOfContentType),if (_columnIndexOfName == -1 || _stmt.isNull(_columnIndexOfName)) null else _stmt.getText(_columnIndexOfName),_stmt.getLong(_columnIndexOfSize),_stmt.getLong(_columnIndexOfStatus).toInt(),if (_columnIndexOfContentDescription == -1 || _stmt.isNull(_columnIndexOfContentDescription)) null else _stmt.getText(_columnIndexOfContentDescription),if (_columnIndexOfLocalPathUri == -1 || _stmt.isNull(_columnIndexOfLocalPathUri)) null else _stmt.getText(_columnIndexOfLocalPathUri),if (_columnIndexOfTemporaryUri == -1 || _stmt.isNull(_columnIndexOfTemporaryUri)) null else _stmt.getText(_columnIndexOfTemporaryUri),if (_columnIndexOfAndroidStoreData == -1 || _stmt.isNull(_columnIndexOfAndroidStoreData)) null else _stmt.getText(_columnIndexOfAndroidStoreData),_stmt.getText(_columnIndexOfUri),_stmt.getLong(_columnIndexOfAttachmentId).toInt(),if (_columnIndexOfContentId == -1 || _stmt.isNull(_columnIndexOfContentId)) null else _stmt.getText(_columnIndexOfContentId),_stmt.getLong(_columnIndexOfInline).toInt() != 0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    return _tmp
  }

  /**
   * Reads only the first matching row. No match and a NULL localPathUri both give null, so a
   * caller cannot tell the two cases apart.
   */
  public override suspend fun getInlineAttachmentLocalPathUri(messageId: Long, contentId: String): String? {
    val _tmp: String? = performSuspending(__db, true, false) { _connection ->
      val _stmtSql: String = "SELECT localPathUri FROM attachment WHERE mailId=? AND contentId=?"
      val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, messageId)
        _argIndex = 2
        _stmt.bindText(_argIndex, contentId)
        val _result: String?
        if (_stmt.step()) {
          // Index 0 is the only column selected.
          _result = if (_stmt.isNull(0)) null else _stmt.getText(0)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    return _tmp
  }

  /**
   * Mirrors getAllInlineAttachments with inline=0. A row holding another value, such as 2, matches
   * neither query.
   */
  public override suspend fun getAllNonInlineAttachments(messageId: Long): List<AttachmentEntity> {
    val _tmp: List<AttachmentEntity> = performSuspending(__db, true, false) { _connection ->
      val _stmtSql: String = "SELECT * FROM attachment WHERE mailId=? AND inline=0"
      val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, messageId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfMailId: Int = getColumnIndexOrThrow(_stmt, "mailId")
        val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "contentType")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfContentDescription: Int = getColumnIndexOrThrow(_stmt, "contentDescription")
        val _columnIndexOfLocalPathUri: Int = getColumnIndexOrThrow(_stmt, "localPathUri")
        val _columnIndexOfTemporaryUri: Int = getColumnIndexOrThrow(_stmt, "temporaryUri")
        val _columnIndexOfAndroidStoreData: Int = getColumnIndexOrThrow(_stmt, "androidStoreData")
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _columnIndexOfAttachmentId: Int = getColumnIndexOrThrow(_stmt, "attachmentId")
        val _columnIndexOfContentId: Int = getColumnIndexOrThrow(_stmt, "contentId")
        val _columnIndexOfInline: Int = getColumnIndexOrThrow(_stmt, "inline")
        val _result: MutableList<AttachmentEntity> = mutableListOf<AttachmentEntity>()
        while (_stmt.step()) {
          val _item: AttachmentEntity
          // status and attachmentId are narrowed with toInt, which keeps only the low 32 bits, so
          // a stored 4294967297 would read back as 1.
          _item = AttachmentEntity(_stmt.getLong(_columnIndexOfId),_stmt.getLong(_columnIndexOfMailId),_stmt.getText(_columnIndexOfContentType),if (_columnIndexOfName == -1 || _stmt.isNull(_columnIndexOfName)) null else _stmt.getText(_columnIndexOfName),_stmt.getLong(_columnIndexOfSize),_stmt.getLong(_columnIndexOfStatus).toInt(),if (_columnIndexOfContentDescription == -1 || _stmt.isNull(_columnIndexOfContentDescription)) null else _stmt.getText(_columnIndexOfContentDescription),if (_columnIndexOfLocalPathUri == -1 || _stmt.isNull(_columnIndexOfLocalPathUri)) null else _stmt.getText(_columnIndexOfLocalPathUri),if (_columnIndexOfTemporaryUri == -1 || _stmt.isNull(_columnIndexOfTemporaryUri)) null else _stmt.getText(_columnIndexOfTemporaryUri),if (_columnIndexOfAndroidStoreData == -1 || _stmt.isNull(_columnIndexOfAndroidStoreData)) null else _stmt.getText(_columnIndexOfAndroidStoreData),_stmt.getText(_columnIndexOfUri),_stmt.getLong(_columnIndexOfAttachmentId).toInt(),if (_columnIndexOfContentId == -1 || _stmt.isNull(_columnIndexOfContentId)) null else _stmt.getText(_columnIndexOfContentId),_stmt.getLong(_columnIndexOfInline).toInt() != 0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    return _tmp
  }

  /**
   * LIMIT 1 stops after the first match. No match and a NULL localPathUri both give null.
   */
  public override suspend fun getAttachmentLocalPathUri(attachmentId: Long): String? {
    val _tmp: String? = performSuspending(__db, true, false) { _connection ->
      val _stmtSql: String = "SELECT localPathUri FROM attachment WHERE _id = ? LIMIT 1"
      val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, attachmentId)
        val _result: String?
        if (_stmt.step()) {
          _result = if (_stmt.isNull(0)) null else _stmt.getText(0)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    return _tmp
  }

  /**
   * COUNT(*) returns exactly one row even when nothing matches, so a mail without non-inline
   * attachments gets 0 from the count itself. The else branch only covers a step that returns
   * false.
   */
  public override suspend fun getNonInlineAttachmentsCount(messageId: Long): Int {
    val _tmp: Int = performSuspending(__db, true, false) { _connection ->
      val _stmtSql: String = "SELECT COUNT(*) FROM attachment WHERE mailId = ? AND inline=0"
      val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, messageId)
        val _result: Int
        if (_stmt.step()) {
          // The count is read as a Long and narrowed to Int.
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    return _tmp
  }

  /**
   * Selects rows whose mailId is in messageIds and whose inline value is in inlineValues. Passing
   * {1} gives inline rows, {0} non-inline rows, and {0, 1} both.
   */
  public override suspend fun getAttachments(messageIds: List<Long>, inlineValues: Set<Int>): List<AttachmentEntity> {
    // Kept outside the builder because the binding code below needs it to know where the second
    // group of placeholders starts.
    val _inputSize: Int = messageIds.size
    val _stmtSql: String = buildString {
                append("SELECT * FROM attachment WHERE ")
                append("mailId")
                append(" IN (")
                appendPlaceholders(this, _inputSize)
                append(")")
                append(" AND ")
                append("inline")
                append(" IN (")
                val _inputSize_1: Int = inlineValues.size
                appendPlaceholders(this, _inputSize_1)
                append(")")
            }
    val _tmp: List<AttachmentEntity> = performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
      try {
        var _argIndex: Int = 1
        for (_item: Long in messageIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // For example, messageIds [10, 11, 12] and inlineValues {0, 1} produce mailId IN (?,?,?)
        // AND inline IN (?,?). The ids bind at 1 to 3, this line sets the index to 4, and the
        // inline values bind at 4 and 5.
        _argIndex = 1 + _inputSize
        // The set's iteration order decides which placeholder gets which value. This does not
        // change the result, because IN ignores order.
        for (_item_1: Int in inlineValues) {
          _stmt.bindLong(_argIndex, _item_1.toLong())
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfMailId: Int = getColumnIndexOrThrow(_stmt, "mailId")
        val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "contentType")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfContentDescription: Int = getColumnIndexOrThrow(_stmt, "contentDescription")
        val _columnIndexOfLocalPathUri: Int = getColumnIndexOrThrow(_stmt, "localPathUri")
        val _columnIndexOfTemporaryUri: Int = getColumnIndexOrThrow(_stmt, "temporaryUri")
        val _columnIndexOfAndroidStoreData: Int = getColumnIndexOrThrow(_stmt, "androidStoreData")
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _columnIndexOfAttachmentId: Int = getColumnIndexOrThrow(_stmt, "attachmentId")
        val _columnIndexOfContentId: Int = getColumnIndexOrThrow(_stmt, "contentId")
        val _columnIndexOfInline: Int = getColumnIndexOrThrow(_stmt, "inline")
        val _result: MutableList<AttachmentEntity> = mutableListOf<AttachmentEntity>()
        while (_stmt.step()) {
          val _item_2: AttachmentEntity
          _item_2 = AttachmentEntity(_stmt.getLong(_columnIndexOfId),_stmt.getLong(_columnIndexOfMailId),_stmt.getText(_columnIndexOfContentType),if (_columnIndexOfName == -1 || _stmt.isNull(_columnIndexOfName)) null else _stmt.getText(_columnIndexOfName),_stmt.getLong(_columnIndexOfSize),_stmt.getLong(_columnIndexOfStatus).toInt(),if (_columnIndexOfContentDescription == -1 || _stmt.isNull(_columnIndexOfContentDescription)) null else _stmt.getText(_columnIndexOfContentDescription),if (_columnIndexOfLocalPathUri == -1 || _stmt.isNull(_columnIndexOfLocalPathUri)) null else _stmt.getText(_columnIndexOfLocalPathUri),if (_columnIndexOfTemporaryUri == -1 || _stmt.isNull(_columnIndexOfTemporaryUri)) null else _stmt.getText(_columnIndexOfTemporaryUri),if (_columnIndexOfAndroidStoreData == -1 || _stmt.isNull(_columnIndexOfAndroidStoreData)) null else _stmt.getText(_columnIndexOfAndroidStoreData),_stmt.getText(_columnIndexOfUri),_stmt.getLong(_columnIndexOfAttachmentId).toInt(),if (_columnIndexOfContentId == -1 || _stmt.isNull(_columnIndexOfContentId)) null else _stmt.getText(_columnIndexOfContentId),_stmt.getLong(_columnIndexOfInline).toInt() != 0)
          _result.add(_item_2)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    return _tmp
  }

  /**
   * Returns the first row with this mailId and contentId, or null. When several rows match, which
   * one comes first is not fixed, as the query has no ORDER BY.
   */
  public override suspend fun getAttachmentForContentId(mailId: Long, contentId: String): AttachmentEntity? {
    val _tmp: AttachmentEntity? = performSuspending(__db, true, false) { _connection ->
      val _stmtSql: String = "SELECT * FROM attachment WHERE mailId = ? AND contentId = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, mailId)
        _argIndex = 2
        _stmt.bindText(_argIndex, contentId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfMailId: Int = getColumnIndexOrThrow(_stmt, "mailId")
        val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "contentType")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfContentDescription: Int = getColumnIndexOrThrow(_stmt, "contentDescription")
        val _columnIndexOfLocalPathUri: Int = getColumnIndexOrThrow(_stmt, "localPathUri")
        val _columnIndexOfTemporaryUri: Int = getColumnIndexOrThrow(_stmt, "temporaryUri")
        val _columnIndexOfAndroidStoreData: Int = getColumnIndexOrThrow(_stmt, "androidStoreData")
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _columnIndexOfAttachmentId: Int = getColumnIndexOrThrow(_stmt, "attachmentId")
        val _columnIndexOfContentId: Int = getColumnIndexOrThrow(_stmt, "contentId")
        val _columnIndexOfInline: Int = getColumnIndexOrThrow(_stmt, "inline")
        val _result: AttachmentEntity?
        if (_stmt.step()) {
          _result = AttachmentEntity(_stmt.getLong(_columnIndexOfId),_stmt.getLong(_columnIndexOfMailId),_stmt.getText(_columnIndexOfContentType),if (_columnIndexOfName == -1 || _stmt.isNull(_columnIndexOfName)) null else _stmt.getText(_columnIndexOfName),_stmt.getLong(_columnIndexOfSize),_stmt.getLong(_columnIndexOfStatus).toInt(),if (_columnIndexOfContentDescription == -1 || _stmt.isNull(_columnIndexOfContentDescription)) null else _stmt.getText(_columnIndexOfContentDescription),if (_columnIndexOfLocalPathUri == -1 || _stmt.isNull(_columnIndexOfLocalPathUri)) null else _stmt.getText(_columnIndexOfLocalPathUri),if (_columnIndexOfTemporaryUri == -1 || _stmt.isNull(_columnIndexOfTemporaryUri)) null else _stmt.getText(_columnIndexOfTemporaryUri),if (_columnIndexOfAndroidStoreData == -1 || _stmt.isNull(_columnIndexOfAndroidStoreData)) null else _stmt.getText(_columnIndexOfAndroidStoreData),_stmt.getText(_columnIndexOfUri),_stmt.getLong(_columnIndexOfAttachmentId).toInt(),if (_columnIndexOfContentId == -1 || _stmt.isNull(_columnIndexOfContentId)) null else _stmt.getText(_columnIndexOfContentId),_stmt.getLong(_columnIndexOfInline).toInt() != 0)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    return _tmp
  }

  /**
   * Runs the caller's query on the calling thread through RoomDatabase.query and hands back the
   * open Cursor without building entities. The caller reads the rows and must close the cursor.
   */
  public override fun getAttachmentCursor(sql: SupportSQLiteQuery): Cursor {
    val _query: Cursor = __db.query(sql)
    return _query
  }

  /**
   * Looks up a single row by _id and returns null when none exists.
   */
  public override suspend fun getAttachment(id: Long): AttachmentEntity? {
    val _tmp: AttachmentEntity? = performSuspending(__db, true, false) { _connection ->
      val _stmtSql: String = "SELECT * FROM attachment WHERE _id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfMailId: Int = getColumnIndexOrThrow(_stmt, "mailId")
        val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "contentType")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfContentDescription: Int = getColumnIndexOrThrow(_stmt, "contentDescription")
        val _columnIndexOfLocalPathUri: Int = getColumnIndexOrThrow(_stmt, "localPathUri")
        val _columnIndexOfTemporaryUri: Int = getColumnIndexOrThrow(_stmt, "temporaryUri")
        val _columnIndexOfAndroidStoreData: Int = getColumnIndexOrThrow(_stmt, "androidStoreData")
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _columnIndexOfAttachmentId: Int = getColumnIndexOrThrow(_stmt, "attachmentId")
        val _columnIndexOfContentId: Int = getColumnIndexOrThrow(_stmt, "contentId")
        val _columnIndexOfInline: Int = getColumnIndexOrThrow(_stmt, "inline")
        val _result: AttachmentEntity?
        if (_stmt.step()) {
          _result = AttachmentEntity(_stmt.getLong(_columnIndexOfId),_stmt.getLong(_columnIndexOfMailId),_stmt.getText(_columnIndexOfContentType),if (_columnIndexOfName == -1 || _stmt.isNull(_columnIndexOfName)) null else _stmt.getText(_columnIndexOfName),_stmt.getLong(_columnIndexOfSize),_stmt.getLong(_columnIndexOfStatus).toInt(),if (_columnIndexOfContentDescription == -1 || _stmt.isNull(_columnIndexOfContentDescription)) null else _stmt.getText(_columnIndexOfContentDescription),if (_columnIndexOfLocalPathUri == -1 || _stmt.isNull(_columnIndexOfLocalPathUri)) null else _stmt.getText(_columnIndexOfLocalPathUri),if (_columnIndexOfTemporaryUri == -1 || _stmt.isNull(_columnIndexOfTemporaryUri)) null else _stmt.getText(_columnIndexOfTemporaryUri),if (_columnIndexOfAndroidStoreData == -1 || _stmt.isNull(_columnIndexOfAndroidStoreData)) null else _stmt.getText(_columnIndexOfAndroidStoreData),_stmt.getText(_columnIndexOfUri),_stmt.getLong(_columnIndexOfAttachmentId).toInt(),if (_columnIndexOfContentId == -1 || _stmt.isNull(_columnIndexOfContentId)) null else _stmt.getText(_columnIndexOfContentId),_stmt.getLong(_columnIndexOfInline).toInt() != 0)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    return _tmp
  }

  /**
   * Returns all attachments of one mail, inline or not, with no fixed order.
   */
  public override suspend fun getAttachments(mailId: Long): List<AttachmentEntity> {
    val _tmp: List<AttachmentEntity> = performSuspending(__db, true, false) { _connection ->
      val _stmtSql: String = "SELECT * FROM attachment WHERE mailId=?"
      val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, mailId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfMailId: Int = getColumnIndexOrThrow(_stmt, "mailId")
        val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "contentType")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfContentDescription: Int = getColumnIndexOrThrow(_stmt, "contentDescription")
        val _columnIndexOfLocalPathUri: Int = getColumnIndexOrThrow(_stmt, "localPathUri")
        val _columnIndexOfTemporaryUri: Int = getColumnIndexOrThrow(_stmt, "temporaryUri")
        val _columnIndexOfAndroidStoreData: Int = getColumnIndexOrThrow(_stmt, "androidStoreData")
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _columnIndexOfAttachmentId: Int = getColumnIndexOrThrow(_stmt, "attachmentId")
        val _columnIndexOfContentId: Int = getColumnIndexOrThrow(_stmt, "contentId")
        val _columnIndexOfInline: Int = getColumnIndexOrThrow(_stmt, "inline")
        val _result: MutableList<AttachmentEntity> = mutableListOf<AttachmentEntity>()
        while (_stmt.step()) {
          val _item: AttachmentEntity
          // Nullable columns are checked only with isNull here, because getColumnIndexOrThrow has
          // already guaranteed that every index exists.
          _item = AttachmentEntity(_stmt.getLong(_columnIndexOfId),_stmt.getLong(_columnIndexOfMailId),_stmt.getText(_columnIndexOfContentType),if (_stmt.isNull(_columnIndexOfName)) null else _stmt.getText(_columnIndexOfName),_stmt.getLong(_columnIndexOfSize),_stmt.getLong(_columnIndexOfStatus).toInt(),if (_stmt.isNull(_columnIndexOfContentDescription)) null else _stmt.getText(_columnIndexOfContentDescription),if (_stmt.isNull(_columnIndexOfLocalPathUri)) null else _stmt.getText(_columnIndexOfLocalPathUri),if (_stmt.isNull(_columnIndexOfTemporaryUri)) null else _stmt.getText(_columnIndexOfTemporaryUri),if (_stmt.isNull(_columnIndexOfAndroidStoreData)) null else _stmt.getText(_columnIndexOfAndroidStoreData),_stmt.getText(_columnIndexOfUri),_stmt.getLong(_columnIndexOfAttachmentId).toInt(),if (_stmt.isNull(_columnIndexOfContentId)) null else _stmt.getText(_columnIndexOfContentId),_stmt.getLong(_columnIndexOfInline).toInt() != 0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    return _tmp
  }

  /**
   * Runs a SELECT supplied by the caller and blocks the calling thread until every row has been
   * read into the list.
   */
  public override fun getList(sql: SupportSQLiteQuery): List<AttachmentEntity> {
    // Copies the SQL and its bound arguments into a RoomRawQuery, so they can be applied to a
    // statement prepared on Room's connection.
    val _rawRoomQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(sql).toRoomRawQuery()
    val _sql: String = _rawRoomQuery.sql
    val _result = performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Applies the caller's arguments to the prepared statement before the first step.
        _rawRoomQuery.getBindingFunction().invoke(_stmt)
        val _list: MutableList<AttachmentEntity> = mutableListOf<AttachmentEntity>()
        while (_stmt.step()) {
          val _item: AttachmentEntity
          // Uses the converter that tolerates missing columns, because a raw query may select only
          // some of them.
          _item = __entityStatementConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesAttachmentEntity(_stmt)
          _list.add(_item)
        }
        _list
      } finally {
        _stmt.close()
      }
    }
    return _result
  }

  // Runs the base class implementation inside a write transaction.
  public override fun deleteList(args: SupportSQLiteQuery): Int {
    val _result = performBlocking(__db, false, true) { _ ->
      super@AttachmentDao_Impl.deleteList(args)
    }
    return _result
  }

  /**
   * Deletes each entity's row by _id inside one write transaction and returns the total removed.
   * An entity with no stored row, or a repeated id after its first delete, adds 0, and an empty
   * list returns 0.
   */
  public override fun deleteList(args: List<AttachmentEntity>): Int {
    val _result = performBlocking(__db, false, true) { _connection ->
      val _result_1: Int = __deleteAdapterOfAttachmentEntity.handleMultiple(_connection, args)
      _result_1
    }
    return _result
  }

  /**
   * Builds an entity from the current row of any statement. It looks columns up with
   * getColumnIndex, which gives -1 for a column the query did not return.
   */
  internal fun __entityStatementConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesAttachmentEntity(_stmt: SQLiteStatement): AttachmentEntity {
    val _columnIndexOfId: Int = getColumnIndex(_stmt, "_id")
    val _columnIndexOfMailId: Int = getColumnIndex(_stmt, "mailId")
    val _columnIndexOfContentType: Int = getColumnIndex(_stmt, "contentType")
    val _columnIndexOfName: Int = getColumnIndex(_stmt, "name")
    val _columnIndexOfSize: Int = getColumnIndex(_stmt, "size")
    val _columnIndexOfStatus: Int = getColumnIndex(_stmt, "status")
    val _columnIndexOfContentDescription: Int = getColumnIndex(_stmt, "contentDescription")
    val _columnIndexOfLocalPathUri: Int = getColumnIndex(_stmt, "localPathUri")
    val _columnIndexOfTemporaryUri: Int = getColumnIndex(_stmt, "temporaryUri")
    val _columnIndexOfAndroidStoreData: Int = getColumnIndex(_stmt, "androidStoreData")
    val _columnIndexOfUri: Int = getColumnIndex(_stmt, "uri")
    val _columnIndexOfAttachmentId: Int = getColumnIndex(_stmt, "attachmentId")
    val _columnIndexOfContentId: Int = getColumnIndex(_stmt, "contentId")
    val _columnIndexOfInline: Int = getColumnIndex(_stmt, "inline")
    val _result: AttachmentEntity
    // Missing columns fall back to defaults: numeric ones to 0, nullable text ones to null and
    // inline to false. A missing contentType or uri throws IllegalStateException through error.
    // For SELECT _id, contentType, uri the entity gets mailId 0, size 0, status 0, attachmentId 0,
    // inline false and null for every nullable text column.
    _result = AttachmentEntity(if (_columnIndexOfId == -1) 0L else _stmt.getLong(_columnIndexOfId),if (_columnIndexOfMailId == -1) 0L else _stmt.getLong(_columnIndexOfMailId),if (_columnIndexOfContentType == -1) error("Missing value for a NON-NULL column 'contentType', found NULL value instead.") else _stmt.getText(_columnIndexOfContentType),if (_columnIndexOfName == -1 || _stmt.isNull(_columnIndexOfName)) null else _stmt.getText(_columnIndexOfName),if (_columnIndexOfSize == -1) 0L else _stmt.getLong(_columnIndexOfSize),if (_columnIndexOfStatus == -1) 0 else _stmt.getLong(_columnIndexOfStatus).toInt(),if (_columnIndexOfContentDescription == -1 || _stmt.isNull(_columnIndexOfContentDescription)) null else _stmt.getText(_columnIndexOfContentDescription),if (_columnIndexOfLocalPathUri == -1 || _stmt.isNull(_columnIndexOfLocalPathUri)) null else _stmt.getText(_columnIndexOfLocalPathUri),if (_columnIndexOfTemporaryUri == -1 || _stmt.isNull(_columnIndexOfTemporaryUri)) null else _stmt.getText(_columnIndexOfTemporaryUri),if (_columnIndexOfAndroidStoreData == -1 || _stmt.isNull(_columnIndexOfAndroidStoreData)) null else _stmt.getText(_columnIndexOfAndroidStoreData),if (_columnIndexOfUri == -1) error("Missing value for a NON-NULL column 'uri', found NULL value instead.") else _stmt.getText(_columnIndexOfUri),if (_columnIndexOfAttachmentId == -1) 0 else _stmt.getLong(_columnIndexOfAttachmentId).toInt(),if (_columnIndexOfContentId == -1 || _stmt.isNull(_columnIndexOfContentId)) null else _stmt.getText(_columnIndexOfContentId),_columnIndexOfInline != -1 && _stmt.getLong(_columnIndexOfInline).toInt() != 0)
    return _result
  }
}
