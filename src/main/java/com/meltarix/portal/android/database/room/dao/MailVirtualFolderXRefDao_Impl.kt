/*
 * Reads and writes the mailVirtualFolderXRef link table, which pairs a mail id with a virtual
 * folder id, and runs a few queries that join it with mail, virtualFolders and folder. The
 * constructor builds four statement adapters over that pair: an ignoring insert, a replacing
 * insert, a delete and an update. Each adapter binds mailId before virtualFolderId, and the
 * entity-based methods pass whole objects to them. Methods that take lists of ids, uids or flags
 * build their SQL on each call with one placeholder per element and bind the elements in list
 * order. Writes run in a writable transaction and reads run read-only, with every hand-prepared
 * statement closed in a finally block. getVisibleMailsForVirtualFolder instead returns a Flow that
 * reruns its join whenever any of its four tables changes.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery
import com.meltarix.portal.android.database.room.converters.StringListConverter
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.MailIdEntity
import com.meltarix.portal.android.database.room.entities.MailVirtualFolderXRefEntity
import kotlinx.coroutines.flow.Flow
import java.util.ArrayList

/**
 * Implements MailVirtualFolderXRefDao on the RoomDatabase passed in. The constructor stores that
 * database, and every method reaches it through __db, so an instance is bound to one database for
 * its lifetime.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class MailVirtualFolderXRefDao_Impl(
  __db: RoomDatabase,
) : MailVirtualFolderXRefDao() {
  /**
   * Target of every performSuspending, performBlocking and createFlow call below, and the owner of
   * the connections those calls lend out.
   */
  private val __db: RoomDatabase

  /**
   * Backs insert. It uses INSERT OR IGNORE, so a pair that breaks a table constraint is skipped
   * rather than raising, and no row is replaced.
   */
  private val __insertAdapterOfMailVirtualFolderXRefEntity:
      EntityInsertAdapter<MailVirtualFolderXRefEntity>

  /**
   * Backs insertOrReplaceList and insertOrUpdateList. It uses INSERT OR REPLACE, so a conflicting
   * row is deleted and the new pair written in its place instead of being skipped.
   */
  private val __insertAdapterOfMailVirtualFolderXRefEntity_1:
      EntityInsertAdapter<MailVirtualFolderXRefEntity>

  /**
   * Backs deleteList. It matches a row only when both mailId and virtualFolderId equal the
   * entity's values, so deleting (5, 2) leaves (5, 3) in place.
   */
  private val __deleteAdapterOfMailVirtualFolderXRefEntity:
      EntityDeleteOrUpdateAdapter<MailVirtualFolderXRefEntity>

  /**
   * Backs update. Both the SET values and the WHERE key come from the same entity fields.
   */
  private val __updateAdapterOfMailVirtualFolderXRefEntity:
      EntityDeleteOrUpdateAdapter<MailVirtualFolderXRefEntity>

  /**
   * Used only when reading rows, to turn the stored groupIds text into a List<String> for
   * MailEntity.
   */
  private val __stringListConverter: StringListConverter = StringListConverter

  /**
   * Each adapter supplies its SQL and a bind function whose parameter positions must line up with
   * the ? markers in that SQL. Reordering one without the other would write ids into the wrong
   * columns.
   */
  init {
    this.__db = __db
    // Parameter 1 is mailId and parameter 2 is virtualFolderId, matching the column list in the
    // statement.
    this.__insertAdapterOfMailVirtualFolderXRefEntity = object :
        EntityInsertAdapter<MailVirtualFolderXRefEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `mailVirtualFolderXRef` (`mailId`,`virtualFolderId`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MailVirtualFolderXRefEntity) {
        statement.bindLong(1, entity.mailId)
        statement.bindLong(2, entity.virtualFolderId)
      }
    }
    // Same column list and bind order as the ignoring adapter above; only the conflict clause
    // differs.
    this.__insertAdapterOfMailVirtualFolderXRefEntity_1 = object :
        EntityInsertAdapter<MailVirtualFolderXRefEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `mailVirtualFolderXRef` (`mailId`,`virtualFolderId`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MailVirtualFolderXRefEntity) {
        statement.bindLong(1, entity.mailId)
        statement.bindLong(2, entity.virtualFolderId)
      }
    }
    // Binds the composite key in WHERE order: mailId first, then virtualFolderId.
    this.__deleteAdapterOfMailVirtualFolderXRefEntity = object :
        EntityDeleteOrUpdateAdapter<MailVirtualFolderXRefEntity>() {
      protected override fun createQuery(): String =
          "DELETE FROM `mailVirtualFolderXRef` WHERE `mailId` = ? AND `virtualFolderId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: MailVirtualFolderXRefEntity) {
        statement.bindLong(1, entity.mailId)
        statement.bindLong(2, entity.virtualFolderId)
      }
    }
    // UPDATE OR ABORT stops the statement and raises if the new values break a constraint, unlike
    // the IGNORE and REPLACE inserts.
    this.__updateAdapterOfMailVirtualFolderXRefEntity = object :
        EntityDeleteOrUpdateAdapter<MailVirtualFolderXRefEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `mailVirtualFolderXRef` SET `mailId` = ?,`virtualFolderId` = ? WHERE `mailId` = ? AND `virtualFolderId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: MailVirtualFolderXRefEntity) {
        statement.bindLong(1, entity.mailId)
        statement.bindLong(2, entity.virtualFolderId)
        // Positions 3 and 4 bind the WHERE key from the same fields as the SET values in 1 and 2.
        // A row is found by its pair and written back with that same pair, so an entity (5, 2)
        // matches only the row (5, 2).
        statement.bindLong(3, entity.mailId)
        statement.bindLong(4, entity.virtualFolderId)
      }
    }
  }

  /**
   * Returns the new rowid, or -1 when the pair already exists.
   */
  public override suspend fun insert(obj: MailVirtualFolderXRefEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMailVirtualFolderXRefEntity.insertAndReturnId(_connection, obj)
  }

  /**
   * Runs in a writable transaction, so every entity in the vararg is updated together or, if one
   * aborts, the transaction does not commit.
   */
  public override suspend fun update(vararg obj: MailVirtualFolderXRefEntity): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    // handleMultiple runs the update statement once per entity and adds up the changed-row counts.
    // Passing three entities where only two rows match returns 2.
    _result += __updateAdapterOfMailVirtualFolderXRefEntity.handleMultiple(_connection, obj)
    _result
  }

  /**
   * Blocking rather than suspending, so it holds the calling thread until the delete finishes.
   */
  public override fun deleteList(entities: List<MailVirtualFolderXRefEntity>): Int {
    // The whole list is deleted inside one writable transaction. Pairs with no matching row add 0
    // to the total, so the result counts only rows that were actually removed.
    val _result: Int = performBlocking(__db, false, true) { _connection ->
      var _total: Int = 0
      _total += __deleteAdapterOfMailVirtualFolderXRefEntity.handleMultiple(_connection, entities)
      _total
    }
    return _result
  }

  /**
   * Runs any caller-built query on a read-only connection and maps each result row to a
   * MailVirtualFolderXRefEntity.
   */
  public override fun getList(query: SupportSQLiteQuery): List<MailVirtualFolderXRefEntity> {
    // The caller's query and its bind arguments are copied into a RoomRawQuery, whose SQL text is
    // then prepared on the lent connection.
    val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _sql: String = _rawQuery.sql
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Replays the caller's bound arguments onto the freshly prepared statement before the
        // first step. Without this the query's ? markers would run unbound.
        _rawQuery.getBindingFunction().invoke(_stmt)
        val _result: MutableList<MailVirtualFolderXRefEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MailVirtualFolderXRefEntity
          val _tmpMailId: Long
          // Columns are looked up by name for each row, and a missing column is tolerated. For
          // example, a query selecting only mailId yields entities whose virtualFolderId is 0.
          val _columnIndexOfMailId: Int = getColumnIndex(_stmt, "mailId")
          // getColumnIndex returns -1 when the result set has no column of that name, which is why
          // the value falls back to 0.
          if (_columnIndexOfMailId == -1) {
            _tmpMailId = 0
          } else {
            val _stmtLong: Long = _stmt.getLong(_columnIndexOfMailId)
            _tmpMailId = _stmtLong
          }
          val _tmpVirtualFolderId: Long
          val _columnIndexOfVirtualFolderId: Int = getColumnIndex(_stmt, "virtualFolderId")
          if (_columnIndexOfVirtualFolderId == -1) {
            _tmpVirtualFolderId = 0
          } else {
            val _stmtLong_1: Long = _stmt.getLong(_columnIndexOfVirtualFolderId)
            _tmpVirtualFolderId = _stmtLong_1
          }
          // Built from whatever the two lookups produced, so a row never fails to map even when
          // the caller's query omitted one or both columns.
          _item = MailVirtualFolderXRefEntity(_tmpMailId,_tmpVirtualFolderId)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed on both normal return and exception, and the connection goes
        // back to the database after the block ends.
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the links between one virtual folder and the listed mails, leaving those mails' links
   * to other folders in place.
   */
  public override suspend fun removeXrefsFor(virtualFolderId: Long, mailIds: List<Long>): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM mailVirtualFolderXRef WHERE mailId IN (")
    val _inputSize: Int = mailIds.size
    // Writes one ? per mail id. For mailIds [7, 9] the SQL becomes "... mailId IN (?,?) AND
    // virtualFolderId = ?".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND virtualFolderId = ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Mail ids take positions 1 through mailIds.size in list order.
        var _argIndex: Int = 1
        for (_item: Long in mailIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // The folder id goes right after the last mail id. With two mail ids, _argIndex is 1 + 2 =
        // 3, which matches the third ? in the example above.
        _argIndex = 1 + _inputSize
        _stmt.bindLong(_argIndex, virtualFolderId)
        // One step runs the DELETE; the result is not read, so the method returns Unit without a
        // count.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Each entity goes through the REPLACE adapter inside one writable transaction. The returned
   * list holds one rowid per entity, in the order the entities were given.
   */
  public override suspend fun insertOrReplaceList(entities: List<MailVirtualFolderXRefEntity>): List<Long> {
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfMailVirtualFolderXRefEntity_1.insertAndReturnIdsList(_connection, entities)
    }
  }

  /**
   * Uses the same REPLACE adapter as insertOrReplaceList but discards the rowids. An existing
   * conflicting row is replaced rather than updated in place.
   */
  public override suspend fun insertOrUpdateList(entities: List<MailVirtualFolderXRefEntity>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfMailVirtualFolderXRefEntity_1.insert(_connection, entities)
    }
  }

  /**
   * Removes every link of the given mails, whatever virtual folder they point to.
   */
  public override suspend fun deleteByMailIds(mailIds: Set<Long>): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM mailVirtualFolderXRef WHERE mailId IN (")
    val _inputSize: Int = mailIds.size
    // Closes the IN list. A Set gives at most one placeholder per distinct id, so duplicate ids
    // never reach the SQL.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Bind positions follow the Set's iteration order, starting at 1. Each id fills the next ?
        // in turn, so the order does not change which rows match.
        for (_item: Long in mailIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // A single step executes the DELETE; affected rows are not counted or returned.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the visible mails of one virtual folder, newest internalDate first, each carrying its
   * virtual folder type and, when it has one, its real folder's path and type.
   */
  public override fun getVisibleMailsForVirtualFolder(virtualFolderId: Long, unreadFlags: ArrayList<Boolean>, hasNonInlineAttachmentFlags: ArrayList<Boolean>, starredFlags: ArrayList<Boolean>): Flow<List<MailEntity>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // The newlines and leading spaces only lay out the SQL text; they do not change what the query
    // selects.
    _stringBuilder.append("\n")
    _stringBuilder.append("        SELECT virtualFolders.type AS virtualFolderType, folder.path AS folderPath, folder.type AS folderType, mail.*")
    _stringBuilder.append("\n")
    _stringBuilder.append("        FROM mail")
    _stringBuilder.append("\n")
    _stringBuilder.append("        INNER JOIN mailVirtualFolderXRef ON mail._id = mailId")
    _stringBuilder.append("\n")
    _stringBuilder.append("        INNER JOIN virtualFolders")
    _stringBuilder.append("\n")
    _stringBuilder.append("            ON virtualFolders._id = mailVirtualFolderXRef.virtualFolderId")
    _stringBuilder.append("\n")
    // LEFT OUTER JOIN keeps mails whose folderId matches no folder row. For those rows folderPath
    // and folderType come back NULL and are mapped to null below.
    _stringBuilder.append("        LEFT OUTER JOIN folder ON folder._id = mail.folderId")
    _stringBuilder.append("\n")
    // Only rows whose isHidden is exactly 0 pass.
    _stringBuilder.append("        WHERE isHidden = 0")
    _stringBuilder.append("\n")
    _stringBuilder.append("        AND virtualFolders._id = ?")
    _stringBuilder.append("\n")
    // Mails older than the virtual folder's syncPoint are dropped, even when a link row exists for
    // them.
    _stringBuilder.append("        AND internalDate >= virtualFolders.syncPoint")
    _stringBuilder.append("\n")
    // Each flag list becomes an IN filter over 0/1 values. Passing [true, false] for unreadFlags
    // accepts both read and unread mails, [true] keeps only unread ones, and an empty list matches
    // no rows.
    _stringBuilder.append("        AND isUnread IN (")
    val _inputSize: Int = unreadFlags.size
    // The SQL is built once here, so the number of placeholders is fixed by each list's size when
    // the method is called. Every rerun of the Flow binds the lists again against that same text.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND hasNonInlineAttachments IN (")
    val _inputSize_1: Int = hasNonInlineAttachmentFlags.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append(") AND isStarred IN (")
    val _inputSize_2: Int = starredFlags.size
    appendPlaceholders(_stringBuilder, _inputSize_2)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ORDER BY internalDate DESC")
    _stringBuilder.append("\n")
    _stringBuilder.append("    ")
    val _sql: String = _stringBuilder.toString()
    // The query reruns and emits a new list each time Room reports a change to mail,
    // mailVirtualFolderXRef, virtualFolders or folder. Edits to other tables do not trigger a
    // rerun.
    return createFlow(__db, true, arrayOf("mail","mailVirtualFolderXRef","virtualFolders","folder")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Parameter 1 is always the virtual folder id, so the flag lists start at position 2.
        _stmt.bindLong(_argIndex, virtualFolderId)
        _argIndex = 2
        for (_item: Boolean in unreadFlags) {
          // Booleans are bound as 1 or 0 to compare with the integer flag columns.
          val _tmp: Int = if (_item) 1 else 0
          _stmt.bindLong(_argIndex, _tmp.toLong())
          _argIndex++
        }
        // Attachment flags start after the unread flags. With unreadFlags of size 2, they begin at
        // position 2 + 2 = 4.
        _argIndex = 2 + _inputSize
        for (_item_1: Boolean in hasNonInlineAttachmentFlags) {
          val _tmp_1: Int = if (_item_1) 1 else 0
          _stmt.bindLong(_argIndex, _tmp_1.toLong())
          _argIndex++
        }
        // Starred flags follow both earlier lists. With sizes 2 and 1 they begin at 2 + 2 + 1 = 5,
        // so starredFlags [false, true] fill positions 5 and 6.
        _argIndex = 2 + _inputSize + _inputSize_1
        for (_item_2: Boolean in starredFlags) {
          val _tmp_2: Int = if (_item_2) 1 else 0
          _stmt.bindLong(_argIndex, _tmp_2.toLong())
          _argIndex++
        }
        // Indexes are resolved once per run, before the row loop. Unlike getList, a missing column
        // throws here instead of defaulting.
        val _columnIndexOfTextbody: Int = getColumnIndexOrThrow(_stmt, "textbody")
        // virtualFolderType, folderPath and folderType are the aliases given in the SELECT clause,
        // not columns of the mail table.
        val _columnIndexOfVirtualFolderType: Int = getColumnIndexOrThrow(_stmt, "virtualFolderType")
        val _columnIndexOfFolderPath: Int = getColumnIndexOrThrow(_stmt, "folderPath")
        val _columnIndexOfFolderType: Int = getColumnIndexOrThrow(_stmt, "folderType")
        val _columnIndexOfRemoteMailUid: Int = getColumnIndexOrThrow(_stmt, "remote_mail_uid")
        val _columnIndexOfFolderId: Int = getColumnIndexOrThrow(_stmt, "folderId")
        val _columnIndexOfAccountUid: Int = getColumnIndexOrThrow(_stmt, "account_uid")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
        val _columnIndexOfSubject: Int = getColumnIndexOrThrow(_stmt, "subject")
        val _columnIndexOfSender: Int = getColumnIndexOrThrow(_stmt, "sender")
        val _columnIndexOfEmailFrom: Int = getColumnIndexOrThrow(_stmt, "email_from")
        val _columnIndexOfReplyTo: Int = getColumnIndexOrThrow(_stmt, "replyTo")
        val _columnIndexOfEmailTo: Int = getColumnIndexOrThrow(_stmt, "email_to")
        val _columnIndexOfCc: Int = getColumnIndexOrThrow(_stmt, "cc")
        val _columnIndexOfBcc: Int = getColumnIndexOrThrow(_stmt, "bcc")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfPreview: Int = getColumnIndexOrThrow(_stmt, "preview")
        val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_stmt, "syncStatus")
        val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
        val _columnIndexOfBodyDownloaded: Int = getColumnIndexOrThrow(_stmt, "bodyDownloaded")
        val _columnIndexOfPreviewDownloaded: Int = getColumnIndexOrThrow(_stmt, "preview_downloaded")
        val _columnIndexOfMailBodyURI: Int = getColumnIndexOrThrow(_stmt, "mailBodyURI")
        val _columnIndexOfPgpType: Int = getColumnIndexOrThrow(_stmt, "pgpType")
        val _columnIndexOfMailType: Int = getColumnIndexOrThrow(_stmt, "mailType")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfInternalDate: Int = getColumnIndexOrThrow(_stmt, "internalDate")
        val _columnIndexOfDispositionNotificationExpected: Int = getColumnIndexOrThrow(_stmt,
            "dispositionNotificationExpected")
        val _columnIndexOfHasAttachments: Int = getColumnIndexOrThrow(_stmt, "hasAttachments")
        val _columnIndexOfHasNonInlineAttachments: Int = getColumnIndexOrThrow(_stmt, "hasNonInlineAttachments")
        val _columnIndexOfIsUnread: Int = getColumnIndexOrThrow(_stmt, "isUnread")
        val _columnIndexOfIsForwarded: Int = getColumnIndexOrThrow(_stmt, "isForwarded")
        val _columnIndexOfIsAnswered: Int = getColumnIndexOrThrow(_stmt, "isAnswered")
        val _columnIndexOfIsStarred: Int = getColumnIndexOrThrow(_stmt, "isStarred")
        val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt, "isSynced")
        val _columnIndexOfIsVisible: Int = getColumnIndexOrThrow(_stmt, "isVisible")
        val _columnIndexOfSealUri: Int = getColumnIndexOrThrow(_stmt, "sealUri")
        val _columnIndexOfTrusted: Int = getColumnIndexOrThrow(_stmt, "trusted")
        val _columnIndexOfTrustedLogoId: Int = getColumnIndexOrThrow(_stmt, "trustedLogoId")
        val _columnIndexOfTrustedCheckId: Int = getColumnIndexOrThrow(_stmt, "trustedCheckId")
        val _columnIndexOfShouldShowPictures: Int = getColumnIndexOrThrow(_stmt, "shouldShowPictures")
        val _columnIndexOfHasImages: Int = getColumnIndexOrThrow(_stmt, "hasImages")
        val _columnIndexOfHasHtmlDisplayPart: Int = getColumnIndexOrThrow(_stmt, "hasHtmlDisplayPart")
        val _columnIndexOfHasDisplayParts: Int = getColumnIndexOrThrow(_stmt, "hasDisplayParts")
        val _columnIndexOfIsOneClickNewsletterUnsubscription: Int = getColumnIndexOrThrow(_stmt,
            "isOneClickNewsletterUnsubscription")
        val _columnIndexOfNewsletterUnsubscribeUri: Int =
            getColumnIndexOrThrow(_stmt, "newsletterUnsubscribeUri")
        val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "isNew")
        val _columnIndexOfBrandAvatarUri: Int = getColumnIndexOrThrow(_stmt, "brandAvatarUri")
        val _columnIndexOfContentTrusted: Int = getColumnIndexOrThrow(_stmt, "contentTrusted")
        val _columnIndexOfGroupIds: Int = getColumnIndexOrThrow(_stmt, "groupIds")
        val _columnIndexOfMailSenderId: Int = getColumnIndexOrThrow(_stmt, "mail_sender_id")
        // Stays empty when no row passes the filters, so the Flow then emits an empty list rather
        // than nothing.
        val _result: MutableList<MailEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_3: MailEntity
          val _tmpVirtualFolderType: String?
          if (_stmt.isNull(_columnIndexOfVirtualFolderType)) {
            _tmpVirtualFolderType = null
          } else {
            _tmpVirtualFolderType = _stmt.getText(_columnIndexOfVirtualFolderType)
          }
          val _tmpFolderPath: String?
          if (_stmt.isNull(_columnIndexOfFolderPath)) {
            _tmpFolderPath = null
          } else {
            _tmpFolderPath = _stmt.getText(_columnIndexOfFolderPath)
          }
          val _tmpFolderType: String?
          if (_stmt.isNull(_columnIndexOfFolderType)) {
            _tmpFolderType = null
          } else {
            _tmpFolderType = _stmt.getText(_columnIndexOfFolderType)
          }
          val _tmpTextbody: String?
          if (_stmt.isNull(_columnIndexOfTextbody)) {
            _tmpTextbody = null
          } else {
            _tmpTextbody = _stmt.getText(_columnIndexOfTextbody)
          }
          val _tmpRemoteMailUid: String
          // Columns that map to non-null entity fields, such as this one, are read directly
          // without an isNull check.
          _tmpRemoteMailUid = _stmt.getText(_columnIndexOfRemoteMailUid)
          val _tmpFolderId: Long
          _tmpFolderId = _stmt.getLong(_columnIndexOfFolderId)
          val _tmpAccountUid: String
          _tmpAccountUid = _stmt.getText(_columnIndexOfAccountUid)
          val _tmpAccountId: Long
          _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId)
          val _tmpSubject: String?
          if (_stmt.isNull(_columnIndexOfSubject)) {
            _tmpSubject = null
          } else {
            _tmpSubject = _stmt.getText(_columnIndexOfSubject)
          }
          val _tmpSender: String
          _tmpSender = _stmt.getText(_columnIndexOfSender)
          val _tmpEmailFrom: String?
          if (_stmt.isNull(_columnIndexOfEmailFrom)) {
            _tmpEmailFrom = null
          } else {
            _tmpEmailFrom = _stmt.getText(_columnIndexOfEmailFrom)
          }
          val _tmpReplyTo: String?
          if (_stmt.isNull(_columnIndexOfReplyTo)) {
            _tmpReplyTo = null
          } else {
            _tmpReplyTo = _stmt.getText(_columnIndexOfReplyTo)
          }
          val _tmpEmailTo: String?
          if (_stmt.isNull(_columnIndexOfEmailTo)) {
            _tmpEmailTo = null
          } else {
            _tmpEmailTo = _stmt.getText(_columnIndexOfEmailTo)
          }
          val _tmpCc: String?
          if (_stmt.isNull(_columnIndexOfCc)) {
            _tmpCc = null
          } else {
            _tmpCc = _stmt.getText(_columnIndexOfCc)
          }
          val _tmpBcc: String?
          if (_stmt.isNull(_columnIndexOfBcc)) {
            _tmpBcc = null
          } else {
            _tmpBcc = _stmt.getText(_columnIndexOfBcc)
          }
          val _tmpDate: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null
          } else {
            _tmpDate = _stmt.getLong(_columnIndexOfDate)
          }
          val _tmpPriority: Int?
          if (_stmt.isNull(_columnIndexOfPriority)) {
            _tmpPriority = null
          } else {
            // Priority is read as a 64-bit integer and narrowed with toInt, which keeps only the
            // low 32 bits of values outside the Int range.
            val _stmtLong: Int = _stmt.getLong(_columnIndexOfPriority).toInt()
            _tmpPriority = _stmtLong
          }
          val _tmpBody: String?
          if (_stmt.isNull(_columnIndexOfBody)) {
            _tmpBody = null
          } else {
            _tmpBody = _stmt.getText(_columnIndexOfBody)
          }
          val _tmpPreview: String?
          if (_stmt.isNull(_columnIndexOfPreview)) {
            _tmpPreview = null
          } else {
            _tmpPreview = _stmt.getText(_columnIndexOfPreview)
          }
          val _tmpSyncStatus: Int
          _tmpSyncStatus = _stmt.getLong(_columnIndexOfSyncStatus).toInt()
          val _tmpIsHidden: Int
          _tmpIsHidden = _stmt.getLong(_columnIndexOfIsHidden).toInt()
          val _tmpBodyDownloaded: Int
          _tmpBodyDownloaded = _stmt.getLong(_columnIndexOfBodyDownloaded).toInt()
          val _tmpPreviewDownloaded: Int?
          if (_stmt.isNull(_columnIndexOfPreviewDownloaded)) {
            _tmpPreviewDownloaded = null
          } else {
            val _stmtLong_1: Int = _stmt.getLong(_columnIndexOfPreviewDownloaded).toInt()
            _tmpPreviewDownloaded = _stmtLong_1
          }
          val _tmpMailBodyURI: String?
          if (_stmt.isNull(_columnIndexOfMailBodyURI)) {
            _tmpMailBodyURI = null
          } else {
            _tmpMailBodyURI = _stmt.getText(_columnIndexOfMailBodyURI)
          }
          val _tmpPgpType: String?
          if (_stmt.isNull(_columnIndexOfPgpType)) {
            _tmpPgpType = null
          } else {
            _tmpPgpType = _stmt.getText(_columnIndexOfPgpType)
          }
          val _tmpMailType: String
          _tmpMailType = _stmt.getText(_columnIndexOfMailType)
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpInternalDate: Long
          _tmpInternalDate = _stmt.getLong(_columnIndexOfInternalDate)
          // Flag columns are stored as integers and turned into Boolean by testing for nonzero.
          val _tmpDispositionNotificationExpected: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfDispositionNotificationExpected).toInt()
          // Any nonzero value counts as true, so a stored 2 also becomes true.
          _tmpDispositionNotificationExpected = _tmp_3 != 0
          val _tmpHasAttachments: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfHasAttachments).toInt()
          _tmpHasAttachments = _tmp_4 != 0
          val _tmpHasNonInlineAttachments: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfHasNonInlineAttachments).toInt()
          _tmpHasNonInlineAttachments = _tmp_5 != 0
          val _tmpIsUnread: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsUnread).toInt()
          _tmpIsUnread = _tmp_6 != 0
          val _tmpIsForwarded: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsForwarded).toInt()
          _tmpIsForwarded = _tmp_7 != 0
          val _tmpIsAnswered: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsAnswered).toInt()
          _tmpIsAnswered = _tmp_8 != 0
          val _tmpIsStarred: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIsStarred).toInt()
          _tmpIsStarred = _tmp_9 != 0
          val _tmpIsSynced: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfIsSynced).toInt()
          _tmpIsSynced = _tmp_10 != 0
          val _tmpIsVisible: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfIsVisible).toInt()
          _tmpIsVisible = _tmp_11 != 0
          val _tmpSealUri: String?
          if (_stmt.isNull(_columnIndexOfSealUri)) {
            _tmpSealUri = null
          } else {
            _tmpSealUri = _stmt.getText(_columnIndexOfSealUri)
          }
          val _tmpTrusted: Boolean
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(_columnIndexOfTrusted).toInt()
          _tmpTrusted = _tmp_12 != 0
          val _tmpTrustedLogoId: String?
          if (_stmt.isNull(_columnIndexOfTrustedLogoId)) {
            _tmpTrustedLogoId = null
          } else {
            _tmpTrustedLogoId = _stmt.getText(_columnIndexOfTrustedLogoId)
          }
          val _tmpTrustedCheckId: String?
          if (_stmt.isNull(_columnIndexOfTrustedCheckId)) {
            _tmpTrustedCheckId = null
          } else {
            _tmpTrustedCheckId = _stmt.getText(_columnIndexOfTrustedCheckId)
          }
          val _tmpShouldShowPictures: Boolean
          val _tmp_13: Int
          _tmp_13 = _stmt.getLong(_columnIndexOfShouldShowPictures).toInt()
          _tmpShouldShowPictures = _tmp_13 != 0
          val _tmpHasImages: Boolean
          val _tmp_14: Int
          _tmp_14 = _stmt.getLong(_columnIndexOfHasImages).toInt()
          _tmpHasImages = _tmp_14 != 0
          val _tmpHasHtmlDisplayPart: Boolean
          val _tmp_15: Int
          _tmp_15 = _stmt.getLong(_columnIndexOfHasHtmlDisplayPart).toInt()
          _tmpHasHtmlDisplayPart = _tmp_15 != 0
          val _tmpHasDisplayParts: Boolean
          val _tmp_16: Int
          _tmp_16 = _stmt.getLong(_columnIndexOfHasDisplayParts).toInt()
          _tmpHasDisplayParts = _tmp_16 != 0
          val _tmpIsOneClickNewsletterUnsubscription: Boolean
          val _tmp_17: Int
          _tmp_17 = _stmt.getLong(_columnIndexOfIsOneClickNewsletterUnsubscription).toInt()
          _tmpIsOneClickNewsletterUnsubscription = _tmp_17 != 0
          val _tmpNewsletterUnsubscribeUri: String?
          if (_stmt.isNull(_columnIndexOfNewsletterUnsubscribeUri)) {
            _tmpNewsletterUnsubscribeUri = null
          } else {
            _tmpNewsletterUnsubscribeUri = _stmt.getText(_columnIndexOfNewsletterUnsubscribeUri)
          }
          val _tmpIsNew: Boolean
          val _tmp_18: Int
          _tmp_18 = _stmt.getLong(_columnIndexOfIsNew).toInt()
          _tmpIsNew = _tmp_18 != 0
          val _tmpBrandAvatarUri: String?
          if (_stmt.isNull(_columnIndexOfBrandAvatarUri)) {
            _tmpBrandAvatarUri = null
          } else {
            _tmpBrandAvatarUri = _stmt.getText(_columnIndexOfBrandAvatarUri)
          }
          // contentTrusted keeps three states: NULL maps to null, 0 to false, and any other value
          // to true.
          val _tmpContentTrusted: Boolean?
          val _tmp_19: Int?
          if (_stmt.isNull(_columnIndexOfContentTrusted)) {
            _tmp_19 = null
          } else {
            _tmp_19 = _stmt.getLong(_columnIndexOfContentTrusted).toInt()
          }
          _tmpContentTrusted = _tmp_19?.let { it != 0 }
          // groupIds is stored as one text value and expanded by StringListConverter into the
          // entity's List<String>.
          val _tmpGroupIds: List<String>
          val _tmp_20: String
          _tmp_20 = _stmt.getText(_columnIndexOfGroupIds)
          _tmpGroupIds = __stringListConverter.toStringList(_tmp_20)
          val _tmpMailSenderId: String?
          if (_stmt.isNull(_columnIndexOfMailSenderId)) {
            _tmpMailSenderId = null
          } else {
            _tmpMailSenderId = _stmt.getText(_columnIndexOfMailSenderId)
          }
          // Arguments are positional and must follow MailEntity's constructor order. The joined
          // values virtualFolderType, folderPath and folderType go into their own slots between
          // the mail columns.
          _item_3 = MailEntity(_tmpTextbody,_tmpRemoteMailUid,_tmpFolderId,_tmpAccountUid,_tmpAccountId,_tmpSubject,_tmpSender,_tmpEmailFrom,_tmpReplyTo,_tmpEmailTo,_tmpCc,_tmpBcc,_tmpDate,_tmpPriority,_tmpBody,_tmpPreview,_tmpSyncStatus,_tmpIsHidden,_tmpBodyDownloaded,_tmpPreviewDownloaded,_tmpMailBodyURI,_tmpPgpType,_tmpMailType,_tmpId,_tmpVirtualFolderType,_tmpInternalDate,_tmpDispositionNotificationExpected,_tmpHasAttachments,_tmpHasNonInlineAttachments,_tmpIsUnread,_tmpIsForwarded,_tmpIsAnswered,_tmpIsStarred,_tmpIsSynced,_tmpIsVisible,_tmpSealUri,_tmpTrusted,_tmpTrustedLogoId,_tmpTrustedCheckId,_tmpShouldShowPictures,_tmpHasImages,_tmpHasHtmlDisplayPart,_tmpHasDisplayParts,_tmpIsOneClickNewsletterUnsubscription,_tmpNewsletterUnsubscribeUri,_tmpFolderPath,_tmpFolderType,_tmpIsNew,_tmpBrandAvatarUri,_tmpContentTrusted,_tmpGroupIds,_tmpMailSenderId)
          _result.add(_item_3)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lists every mail id linked to the given virtual folder, with no filter on hidden state or sync
   * point.
   */
  public override suspend fun getMailIdsForVirtualFolderId(virtualFolderId: Long?): List<Long> {
    return performSuspending(__db, true, false) { _connection ->
      val _sql: String = "SELECT mailId FROM mailVirtualFolderXRef WHERE virtualFolderId == ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // A null id is bound as SQL NULL. Since "= NULL" is never true in SQL, that call returns
        // an empty list.
        if (virtualFolderId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, virtualFolderId)
        }
        val _result: MutableList<Long> = mutableListOf()
        while (_stmt.step()) {
          val _item: Long
          _item = _stmt.getLong(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns id and remote uid pairs for mails linked to the folder that have a remote uid.
   */
  public override suspend fun getSyncedMailIds(virtualFolderId: Long): List<MailIdEntity> {
    return performSuspending(__db, true, false) { _connection ->
      val _sql: String = """
        SELECT mail._id AS id, mail.remote_mail_uid
        				FROM mail, mailVirtualFolderXRef
        				WHERE mailVirtualFolderXRef.virtualFolderId = ?
        				AND mailVirtualFolderXRef.mailId = mail._id
        				AND mail.remote_mail_uid IS NOT NULL
            """.trimIndent()
      // The comma join with mailVirtualFolderXRef.mailId = mail._id in WHERE acts as an inner
      // join. Rows whose remote_mail_uid is NULL are filtered out.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, virtualFolderId)
        val _result: MutableList<MailIdEntity> = mutableListOf()
        while (_stmt.step()) {
          // Column 0 is mail._id and column 1 is remote_mail_uid. The IS NOT NULL filter is why
          // getText can read column 1 without a null check.
          _result.add(MailIdEntity(_stmt.getLong(0), _stmt.getText(1)))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts the folder's mails that would be shown as emails: not hidden, at or after the folder's
   * syncPoint, and with a non-null remote_mail_uid, which is what COUNT(column) counts.
   */
  public override suspend fun getNumberOfSyncedMails(virtualFolderId: Long): Int? {
    return performSuspending(__db, true, false) { _connection ->
      val _sql: String = "\n        SELECT COUNT(remote_mail_uid)\n        FROM mail\n        INNER JOIN mailVirtualFolderXRef ON mail._id = mailId\n        WHERE mailType = 'email'\n        AND mailVirtualFolderXRef.virtualFolderId = ?\n        AND internalDate >= (\n            SELECT syncPoint\n            FROM virtualFolders\n            WHERE _id = ?\n        )\n        AND isHidden in (0)\n    "
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The same id is bound twice: position 1 filters the link rows and position 2 feeds the
        // syncPoint subquery. If no virtual folder has that id, the subquery yields NULL, no date
        // passes the comparison, and the count is 0.
        _stmt.bindLong(_argIndex, virtualFolderId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, virtualFolderId)
        // null is returned only if the statement gives no row or the single column is NULL;
        // otherwise the count is narrowed to Int.
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            val _stmtLong: Int = _stmt.getLong(0).toInt()
            _tmp = _stmtLong
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Of the given remote uids, returns those that already belong to a mail linked to this virtual
   * folder, so callers can tell stored messages from new ones.
   */
  public override suspend fun getExistingMailIdsFor(virtualFolderId: Long, remoteMailUids: List<String>): List<String> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        SELECT remote_mail_uid FROM mail")
    _stringBuilder.append("\n")
    _stringBuilder.append("        INNER JOIN mailVirtualFolderXRef ON _id = mailId")
    _stringBuilder.append("\n")
    // The folder id comes before the IN list in the SQL, so it takes position 1 and the uids
    // follow.
    _stringBuilder.append("        WHERE _id == mailId AND virtualFolderId == ? AND remote_mail_uid in (")
    val _inputSize: Int = remoteMailUids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, virtualFolderId)
        // Uids are bound as text from position 2 on. For ["a1", "b2"] the SQL is "... in (?,?)"
        // with the uids at 2 and 3; an empty list leaves an empty IN list, which matches nothing.
        _argIndex = 2
        for (_item: String in remoteMailUids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: String
          _item_1 = _stmt.getText(0)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns each virtual folder that holds at least one of the given mails.
   */
  public override suspend fun getVirtualFolderIdsForMailIds(mailIds: List<Long>): List<Long> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // DISTINCT keeps each folder once. With links (1,5), (2,5) and (2,6), mailIds [1, 2] give 5
    // and 6, in no guaranteed order because no ORDER BY is given.
    _stringBuilder.append("SELECT DISTINCT virtualFolderId FROM mailVirtualFolderXRef WHERE mailId IN (")
    val _inputSize: Int = mailIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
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
        val _result: MutableList<Long> = mutableListOf()
        while (_stmt.step()) {
          _result.add(_stmt.getLong(0))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Plain lookup of one mail's folder ids. It has no DISTINCT, so a folder appears once for each
   * matching link row.
   */
  public override suspend fun getVirtualFoldersForMail(mailId: Long): List<Long> {
    return performSuspending(__db, true, false) { _connection ->
      val _sql: String = "SELECT virtualFolderId FROM mailVirtualFolderXRef WHERE mailId == ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, mailId)
        val _result: MutableList<Long> = mutableListOf()
        while (_stmt.step()) {
          val _item: Long
          _item = _stmt.getLong(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the link rows of one mail as entities.
   */
  public override suspend fun getXrefsForMail(mailId: Long): List<MailVirtualFolderXRefEntity> {
    return performSuspending(__db, true, false) { _connection ->
      val _sql: String = "SELECT * FROM mailVirtualFolderXRef WHERE mailId = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, mailId)
        // Unlike getList, these indexes are resolved once, and the call throws if either column is
        // missing from SELECT *.
        val _columnIndexOfMailId: Int = getColumnIndexOrThrow(_stmt, "mailId")
        val _columnIndexOfVirtualFolderId: Int = getColumnIndexOrThrow(_stmt, "virtualFolderId")
        val _result: MutableList<MailVirtualFolderXRefEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MailVirtualFolderXRefEntity
          val _tmpMailId: Long
          _tmpMailId = _stmt.getLong(_columnIndexOfMailId)
          val _tmpVirtualFolderId: Long
          _tmpVirtualFolderId = _stmt.getLong(_columnIndexOfVirtualFolderId)
          _item = MailVirtualFolderXRefEntity(_tmpMailId,_tmpVirtualFolderId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes to the mail table, not the link table: every listed mail gets isNew set to 0.
   */
  public override suspend fun updateIsNewForMailsIn(mailIds: List<Long>): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    // One ? per id. For [4, 8] the SQL reads "UPDATE mail SET isNew = 0 WHERE _id in (?,?)"; ids
    // that match no mail are skipped without error.
    _stringBuilder.append("UPDATE mail SET isNew = 0 WHERE _id in (")
    val _inputSize: Int = mailIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Long in mailIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // Runs the UPDATE inside the writable transaction opened by performSuspending; the
        // changed-row count is not returned.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }
}
