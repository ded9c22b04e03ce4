/*
 * Keeps a mailSearch table filled from the mail table and tags its rows with past search queries;
 * each mailSearch rowid matches a mail._id. Rows arrive either as entities through the insert
 * adapter or by copying mail rows directly in SQL, and deleteAllObsoleteEntities removes rows
 * whose mail is gone. getRowsWithMissingValues finds rows lacking a body or preview, and
 * getTextBodyAndPreviewFor reads those two values from mail by id. Each call runs its SQL through
 * performSuspending on the shared RoomDatabase, read-only for queries and in a transaction for
 * writes, and synchronizeWithMailTable wraps the MailSearchDao default body in one transaction.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.meltarix.portal.android.database.room.entities.MailBodyPreviewEntity
import com.meltarix.portal.android.database.room.entities.MailSearchEntity

public class MailSearchDao_Impl(
  private val __db: RoomDatabase,
) : MailSearchDao {
  /**
   * Writes all eleven columns with INSERT OR REPLACE, so an entity whose rowId already exists
   * overwrites that row instead of failing. The nullif(?, 0) turns a rowId of 0 into NULL, which
   * lets SQLite pick a new rowid: rowId 0 gets the next free rowid, while rowId 42 replaces row
   * 42.
   */
  private val __insertAdapterOfMailSearchEntity: EntityInsertAdapter<MailSearchEntity> = object :
      EntityInsertAdapter<MailSearchEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `mailSearch` (`rowid`,`subject`,`sender`,`from`,`reply`,`to`,`cc`,`bcc`,`body`,`preview`,`hint`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

    // Parameter positions 1 to 11 must follow the column list in createQuery. Each nullable field
    // is bound as SQL NULL when it is null, and replyTo goes into the `reply` column.
    protected override fun bind(statement: SQLiteStatement, entity: MailSearchEntity) {
      statement.bindLong(1, entity.rowId.toLong())
      val _tmpSubject: String? = entity.subject
      if (_tmpSubject == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpSubject)
      }
      val _tmpSender: String? = entity.sender
      if (_tmpSender == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpSender)
      }
      val _tmpFrom: String? = entity.from
      if (_tmpFrom == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpFrom)
      }
      val _tmpReplyTo: String? = entity.replyTo
      if (_tmpReplyTo == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpReplyTo)
      }
      val _tmpTo: String? = entity.to
      if (_tmpTo == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpTo)
      }
      val _tmpCc: String? = entity.cc
      if (_tmpCc == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpCc)
      }
      val _tmpBcc: String? = entity.bcc
      if (_tmpBcc == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpBcc)
      }
      val _tmpBody: String? = entity.body
      if (_tmpBody == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpBody)
      }
      val _tmpPreview: String? = entity.preview
      if (_tmpPreview == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpPreview)
      }
      val _tmpHint: String? = entity.hint
      if (_tmpHint == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpHint)
      }
    }
  }

  /**
   * Returns one rowid per entity in input order, produced in the same write transaction as the
   * inserts.
   */
  override suspend fun insertOrReplaceList(entities: List<MailSearchEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMailSearchEntity.insertAndReturnIdsList(_connection, entities)
  }

  /**
   * Removes every mailSearch row whose rowid has no matching mail._id, so search rows of deleted
   * mails are dropped.
   */
  override suspend fun deleteAllObsoleteEntities(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM mailSearch WHERE rowid NOT IN (SELECT _id FROM mail)"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Copies each mail row that has no mailSearch row yet, mapping email_from, replyTo, email_to and
   * textbody to from, reply, to and body. The hint column is not in the column list, so copied
   * rows get the column's default for it.
   */
  override suspend fun insertAllMissingEntities(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String =
        """
        |
        |        INSERT OR REPLACE INTO `mailSearch` (`rowid`, `subject`, `sender`, `from`, `reply`, `to`, `cc`, `bcc`, `body`, `preview`)
        |        SELECT `_id`,
        |            `subject`,
        |            `sender`,
        |            `email_from`,
        |            `replyTo`,
        |            `email_to`,
        |            `cc`,
        |            `bcc`,
        |            `textbody`,
        |            `preview`
        |        FROM mail
        |        WHERE _id NOT IN (
        |            SELECT rowid FROM mailSearch
        |        )
        |    
        """.trimMargin()
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Read-only scan for rows that still lack a body or preview. The fixed column indexes 0 to 10
   * depend on the SELECT listing its columns in the same order as the entity constructor.
   */
  override suspend fun getRowsWithMissingValues(): List<MailSearchEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String =
        """
        |
        |        SELECT `rowid`, `subject`, `sender`, `from`, `reply`, `to`, `cc`, `bcc`, `body`, `preview`, `hint`
        |        FROM mailSearch
        |        WHERE body IS NULL
        |            OR preview IS NULL
        |    
        """.trimMargin()
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfRowId: Int = 0
      val _columnIndexOfSubject: Int = 1
      val _columnIndexOfSender: Int = 2
      val _columnIndexOfFrom: Int = 3
      val _columnIndexOfReplyTo: Int = 4
      val _columnIndexOfTo: Int = 5
      val _columnIndexOfCc: Int = 6
      val _columnIndexOfBcc: Int = 7
      val _columnIndexOfBody: Int = 8
      val _columnIndexOfPreview: Int = 9
      val _columnIndexOfHint: Int = 10
      val _result: MutableList<MailSearchEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: MailSearchEntity
        val _tmpRowId: Int
        // The rowid is read as a Long and narrowed to Int to fit MailSearchEntity.rowId.
        _tmpRowId = _stmt.getLong(_columnIndexOfRowId).toInt()
        val _tmpSubject: String?
        if (_stmt.isNull(_columnIndexOfSubject)) {
          _tmpSubject = null
        } else {
          _tmpSubject = _stmt.getText(_columnIndexOfSubject)
        }
        val _tmpSender: String?
        if (_stmt.isNull(_columnIndexOfSender)) {
          _tmpSender = null
        } else {
          _tmpSender = _stmt.getText(_columnIndexOfSender)
        }
        val _tmpFrom: String?
        if (_stmt.isNull(_columnIndexOfFrom)) {
          _tmpFrom = null
        } else {
          _tmpFrom = _stmt.getText(_columnIndexOfFrom)
        }
        val _tmpReplyTo: String?
        if (_stmt.isNull(_columnIndexOfReplyTo)) {
          _tmpReplyTo = null
        } else {
          _tmpReplyTo = _stmt.getText(_columnIndexOfReplyTo)
        }
        val _tmpTo: String?
        if (_stmt.isNull(_columnIndexOfTo)) {
          _tmpTo = null
        } else {
          _tmpTo = _stmt.getText(_columnIndexOfTo)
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
        val _tmpHint: String?
        if (_stmt.isNull(_columnIndexOfHint)) {
          _tmpHint = null
        } else {
          _tmpHint = _stmt.getText(_columnIndexOfHint)
        }
        _item = MailSearchEntity(_tmpRowId,_tmpSubject,_tmpSender,_tmpFrom,_tmpReplyTo,_tmpTo,_tmpCc,_tmpBcc,_tmpBody,_tmpPreview,_tmpHint)
        _result.add(_item)
      }
      _result
    }
  }


  /**
   * The SQL is built before a connection is taken because the number of placeholders depends on
   * the list: three ids give "IN (?,?,?)". With no ORDER BY, results come back in SQLite's order
   * rather than the order of mailIds, and ids with no mail row are simply absent.
   */
  override suspend fun getTextBodyAndPreviewFor(mailIds: List<MailId>): List<MailBodyPreviewEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        SELECT _id, preview, textbody\n")
    _stringBuilder.append("        FROM mail\n")
    _stringBuilder.append("        WHERE _id IN (")
    val _inputSize: Int = mailIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("    ")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // Ids bind from index 1 in list order, one per placeholder, so their count always matches
        // the placeholders appended above.
        for (_item: MailId in mailIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        val _result: MutableList<MailBodyPreviewEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: MailBodyPreviewEntity
          val _tmpId: MailId
          _tmpId = _stmt.getLong(0)
          val _tmpPreview: MailPreview?
          if (_stmt.isNull(1)) {
            _tmpPreview = null
          } else {
            _tmpPreview = _stmt.getText(1)
          }
          val _tmpTextBody: MailBody?
          if (_stmt.isNull(2)) {
            _tmpTextBody = null
          } else {
            _tmpTextBody = _stmt.getText(2)
          }
          // The constructor takes the body before the preview, the reverse of the order the
          // columns are read above.
          _item_1 = MailBodyPreviewEntity(_tmpId, _tmpTextBody, _tmpPreview)
          _result.add(_item_1)
        }
        _result
      }
    }
  }

  /**
   * Runs the interface's default synchronizeWithMailTable inside one transaction, so its steps
   * commit together or roll back together.
   */
  override suspend fun synchronizeWithMailTable() {
    performInTransactionSuspending(__db) {
      super@MailSearchDao_Impl.synchronizeWithMailTable()
    }
  }

  /**
   * The query is parameter 1 and the ids follow from parameter 2. Rows not in mailIds, and ids
   * with no mailSearch row, are left unchanged.
   */
  override suspend fun rememberQueryForMails(query: String, mailIds: Collection<MailId>) {
    // Appends the query to the hint, keeping only the tail of the existing hint
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        UPDATE `mailSearch`\n")
    _stringBuilder.append("        SET `hint` = SUBSTR(\n")
    _stringBuilder.append("                IFNULL(`hint`, ''),\n")
    // SQLite SUBSTR is 1-based. A 1500-character hint starts at 500 and keeps 1001 characters,
    // while a hint of 1000 characters or fewer starts at 0 and is kept whole. A NULL hint becomes
    // an empty string, so the new hint begins with a newline.
    _stringBuilder.append("                MAX(0, LENGTH(IFNULL(`hint`, '')) - 1000)\n")
    _stringBuilder.append("            ) || char(10) || ?\n")
    _stringBuilder.append("        WHERE `rowid` IN (")
    val _inputSize: Int = mailIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("    ")
    val _sql: String = _stringBuilder.toString()
    performSuspending(__db, false, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, query)
        _argIndex = 2
        for (_item: MailId in mailIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      }
    }
  }
}
