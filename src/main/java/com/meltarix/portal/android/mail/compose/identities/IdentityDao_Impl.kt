/*
 * Stores and reads Identity rows in the Identity table of a Room database, implementing the
 * abstract IdentityDao. Three adapters built once in init handle entity-based insert, delete and
 * update. The query methods each prepare a SQL statement per call, bind arguments by position,
 * step it and close it in finally. Every method goes through performSuspending on the one shared
 * database: reads run read-only, writes run in a transaction, and syncIdentities wraps the
 * parent's implementation in a single transaction. Booleans are stored as 1 or 0, and signature is
 * the only column handled as nullable.
 */
package com.meltarix.portal.android.mail.compose.identities

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

@Suppress("ClassName", "RedundantSuppression")
public class IdentityDao_Impl(
  database: RoomDatabase
) : IdentityDao() {
  /**
   * The database every method gets its connection from; it is assigned once in init and never
   * replaced.
   */
  private val __db: RoomDatabase

  /**
   * Built once and reused by every insertIdentities call.
   */
  private val __insertAdapterOfIdentity: EntityInsertAdapter<Identity>

  private val __deleteAdapterOfIdentity: EntityDeleteOrUpdateAdapter<Identity>

  private val __updateAdapterOfIdentity: EntityDeleteOrUpdateAdapter<Identity>

  init {
    this.__db = database
    this.__insertAdapterOfIdentity = object : EntityInsertAdapter<Identity>() {
      // nullif(?, 0) turns a bound id of 0 into NULL, so when id is an integer primary key an
      // unsaved entity with id 0 gets a table-assigned key, while id 42 is written as 42. OR
      // REPLACE makes a row with a conflicting key be replaced instead of failing the insert.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Identity` (`id`,`accountId`,`name`,`email`,`isDefaultSender`,`isDefaultReceiver`,`type`,`uri`,`entryDate`,`isDeletable`,`signature`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

      // Bind positions 1 to 11 must follow the column list in createQuery exactly; booleans become
      // 1 or 0, and a missing signature is bound as SQL NULL.
      protected override fun bind(statement: SQLiteStatement, entity: Identity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.accountId)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.email)
        val _tmp: Int = if (entity.isDefaultSender) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmp_1: Int = if (entity.isDefaultReceiver) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        statement.bindText(7, entity.type)
        statement.bindText(8, entity.uri)
        statement.bindText(9, entity.entryDate)
        val _tmp_2: Int = if (entity.isDeletable) 1 else 0
        statement.bindLong(10, _tmp_2.toLong())
        val _tmp_3: String? = entity.signature
        if (_tmp_3 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmp_3)
        }
      }
    }
    this.__deleteAdapterOfIdentity = object : EntityDeleteOrUpdateAdapter<Identity>() {
      // Only the entity's id is used, so its other fields need not match the stored row.
      protected override fun createQuery(): String = "DELETE FROM `Identity` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Identity) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapterOfIdentity = object : EntityDeleteOrUpdateAdapter<Identity>() {
      // OR ABORT makes a constraint conflict end this statement with an error rather than
      // replacing rows. The row is found by its id and the same id is written back, so the key
      // itself stays the same.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `Identity` SET `id` = ?,`accountId` = ?,`name` = ?,`email` = ?,`isDefaultSender` = ?,`isDefaultReceiver` = ?,`type` = ?,`uri` = ?,`entryDate` = ?,`isDeletable` = ?,`signature` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Identity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.accountId)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.email)
        val _tmp: Int = if (entity.isDefaultSender) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmp_1: Int = if (entity.isDefaultReceiver) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        statement.bindText(7, entity.type)
        statement.bindText(8, entity.uri)
        statement.bindText(9, entity.entryDate)
        val _tmp_2: Int = if (entity.isDeletable) 1 else 0
        statement.bindLong(10, _tmp_2.toLong())
        val _tmp_3: String? = entity.signature
        if (_tmp_3 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmp_3)
        }
        // The twelfth placeholder is the WHERE id, bound from the same value as the SET clause's
        // id at position 1.
        statement.bindLong(12, entity.id)
      }
    }
  }

  /**
   * Each entity is deleted by its id; an id with no matching row changes nothing and raises no
   * error.
   */
  public override suspend fun deleteIdentities(vararg identities: Identity): Unit = performSuspending(__db, false, true) { _connection ->
    var _result: Int = __deleteAdapterOfIdentity.handleMultiple(_connection, identities)
    _result
  }

  /**
   * Removes every identity of the account regardless of type; an unknown account simply deletes 0
   * rows.
   */
  public override suspend fun deleteIdentitiesOfAccount(accountId: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM Identity WHERE accountId = ? "
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, accountId)
      _stmt.step()
      val _result: Int = getTotalChangedRows(_connection)
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Rows are ordered by account ascending, then default sender first within each account. For
   * example, (account 2, sender 1), (account 1, sender 0), (account 1, sender 1) come back as
   * account 1 sender 1, account 1 sender 0, account 2 sender 1. Order among equal keys is left to
   * SQLite.
   */
  public override suspend fun getIdentities(): List<Identity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM Identity ORDER BY accountId ASC, isDefaultSender DESC"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Column positions are looked up by name once, before stepping, and throw if a column is
      // absent, so the column order of SELECT * does not matter.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
      val _columnIndexOfIsDefaultSender: Int = getColumnIndexOrThrow(_stmt, "isDefaultSender")
      val _columnIndexOfIsDefaultReceiver: Int = getColumnIndexOrThrow(_stmt, "isDefaultReceiver")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
      val _columnIndexOfEntryDate: Int = getColumnIndexOrThrow(_stmt, "entryDate")
      val _columnIndexOfIsDeletable: Int = getColumnIndexOrThrow(_stmt, "isDeletable")
      val _columnIndexOfSignature: Int = getColumnIndexOrThrow(_stmt, "signature")
      val _result: MutableList<Identity> = mutableListOf()
      // step returns false after the last row, so an empty table yields an empty list.
      while (_stmt.step()) {
        val _item: Identity
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpAccountId: Long
        _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpEmail: String
        _tmpEmail = _stmt.getText(_columnIndexOfEmail)
        val _tmpIsDefaultSender: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsDefaultSender).toInt()
        // Any nonzero value reads as true, so a stored 1 or 2 gives true and only 0 gives false.
        _tmpIsDefaultSender = _tmp != 0
        val _tmpIsDefaultReceiver: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsDefaultReceiver).toInt()
        _tmpIsDefaultReceiver = _tmp_1 != 0
        val _tmpType: String
        _tmpType = _stmt.getText(_columnIndexOfType)
        val _tmpUri: String
        _tmpUri = _stmt.getText(_columnIndexOfUri)
        val _tmpEntryDate: String
        _tmpEntryDate = _stmt.getText(_columnIndexOfEntryDate)
        val _tmpIsDeletable: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsDeletable).toInt()
        _tmpIsDeletable = _tmp_2 != 0
        val _tmpSignature: String?
        if (_stmt.isNull(_columnIndexOfSignature)) {
          _tmpSignature = null
        } else {
          _tmpSignature = _stmt.getText(_columnIndexOfSignature)
        }
        _item = Identity(_tmpId,_tmpAccountId,_tmpName,_tmpEmail,_tmpIsDefaultSender,_tmpIsDefaultReceiver,_tmpType,_tmpUri,_tmpEntryDate,_tmpIsDeletable,_tmpSignature)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same row mapping as getIdentities, filtered to one account, with its default sender first.
   */
  public override suspend fun getIdentitiesOfAccount(accountId: Long): List<Identity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM Identity WHERE accountId = ? ORDER BY isDefaultSender DESC"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, accountId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
      val _columnIndexOfIsDefaultSender: Int = getColumnIndexOrThrow(_stmt, "isDefaultSender")
      val _columnIndexOfIsDefaultReceiver: Int = getColumnIndexOrThrow(_stmt, "isDefaultReceiver")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
      val _columnIndexOfEntryDate: Int = getColumnIndexOrThrow(_stmt, "entryDate")
      val _columnIndexOfIsDeletable: Int = getColumnIndexOrThrow(_stmt, "isDeletable")
      val _columnIndexOfSignature: Int = getColumnIndexOrThrow(_stmt, "signature")
      val _result: MutableList<Identity> = mutableListOf()
      while (_stmt.step()) {
        val _item: Identity
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpAccountId: Long
        _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpEmail: String
        _tmpEmail = _stmt.getText(_columnIndexOfEmail)
        val _tmpIsDefaultSender: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsDefaultSender).toInt()
        _tmpIsDefaultSender = _tmp != 0
        val _tmpIsDefaultReceiver: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsDefaultReceiver).toInt()
        _tmpIsDefaultReceiver = _tmp_1 != 0
        val _tmpType: String
        _tmpType = _stmt.getText(_columnIndexOfType)
        val _tmpUri: String
        _tmpUri = _stmt.getText(_columnIndexOfUri)
        val _tmpEntryDate: String
        _tmpEntryDate = _stmt.getText(_columnIndexOfEntryDate)
        val _tmpIsDeletable: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsDeletable).toInt()
        _tmpIsDeletable = _tmp_2 != 0
        val _tmpSignature: String?
        if (_stmt.isNull(_columnIndexOfSignature)) {
          _tmpSignature = null
        } else {
          _tmpSignature = _stmt.getText(_columnIndexOfSignature)
        }
        _item = Identity(_tmpId,_tmpAccountId,_tmpName,_tmpEmail,_tmpIsDefaultSender,_tmpIsDefaultReceiver,_tmpType,_tmpUri,_tmpEntryDate,_tmpIsDeletable,_tmpSignature)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * The adapter uses INSERT OR REPLACE, so inserting an identity whose id already exists
   * overwrites that row instead of throwing.
   */
  public override suspend fun insertIdentities(vararg identities: Identity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfIdentity.insert(_connection, identities)
  }

  public override suspend fun removeLocalFallbackIdentities(accountId: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM Identity WHERE accountId = ? AND type = 'LOCAL'"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, accountId)
      _stmt.step()
      val _result: Int = getTotalChangedRows(_connection)
      _result
    } finally {
      _stmt.close()
    }
  }

  // Runs the DAO's own sync logic inside a single transaction.
  public override suspend fun syncIdentities(
    identitiesToDelete: Collection<Identity>,
    identitiesToUpdate: Collection<Identity>,
    identitiesToInsert: Collection<Identity>,
  ) {
    // Whatever the parent method changes is committed together or, if it throws, rolled back as a
    // whole, so no partial sync is left behind.
    performInTransactionSuspending(__db, {
      super@IdentityDao_Impl.syncIdentities(identitiesToDelete, identitiesToUpdate, identitiesToInsert)
    })
  }

  /**
   * Rows are matched by id; an entity whose id has no row is passed over without error.
   */
  public override suspend fun updateIdentities(vararg identities: Identity): Unit = performSuspending(__db, false, true) { _connection ->
    var _result: Int = __updateAdapterOfIdentity.handleMultiple(_connection, identities)
    _result
  }

  public override suspend fun updateIdentitiesName(accountId: Long, name: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE Identity SET name = ? WHERE accountId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, name)
      _argIndex = 2
      _stmt.bindLong(_argIndex, accountId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun updateSignatureOfIdentities(accountId: Long, signature: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE Identity SET signature = ? WHERE accountId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, signature)
      _argIndex = 2
      _stmt.bindLong(_argIndex, accountId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }
}
