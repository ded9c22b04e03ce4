/*
 * Reads and writes rows of the GenericOrderMeta SQLite table through Room, turning
 * GenericOrderMetaEntity objects into bound statement parameters and result rows back into
 * entities. Three adapter objects built in init hold the insert, delete-by-id and full-row update
 * statements. The other methods prepare their own SQL on a connection handed out by
 * performBlocking, performSuspending or createFlow. Dates pass through the shared RoomConverters
 * instance as nullable longs, and the markToDelete flag is stored as 1 or 0, so a row flagged by
 * markItemToDelete drops out of getAllOrders, getOrderById and getGenericOrdersByAccountUid until
 * deleteMarkedGenericOrders removes it. Every prepared statement is closed in a finally block,
 * whether the body returns or throws.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.mail.trackandtrace.database.RoomConverters
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderMetaEntity
import kotlinx.coroutines.flow.Flow
import java.util.Date

/**
 * Binds the abstract GenericOrderMetaDao to one RoomDatabase; every field is a val assigned once,
 * either inline or in init, so the instance holds no state that changes between calls.
 */
@Suppress("ktlint:standard:filename")
public class GenericOrderMetaDao_Impl(
    database: RoomDatabase,
) : GenericOrderMetaDao() {
    /**
     * Supplies the connections and transactions for every call, and the table-change notifications
     * that createFlow reacts to.
     */
    private val __db: RoomDatabase

    /**
     * One converter instance is shared by all adapters and queries. A null from dateToTimestamp is
     * bound as SQL NULL; a null from fromTimestamp aborts a row read for modificationTime but is
     * kept as is for uiUpdateTrigger.
     */
    private val __roomConverters: RoomConverters = RoomConverters()

    /**
     * Used only by insert; rows that conflict are skipped rather than replaced, as its SQL shows.
     */
    private val __insertAdapterOfGenericOrderMetaEntity: EntityInsertAdapter<GenericOrderMetaEntity>

    /**
     * Used only by deleteAds; it matches rows by id alone.
     */
    private val __deleteAdapterOfGenericOrderMetaEntity: EntityDeleteOrUpdateAdapter<GenericOrderMetaEntity>

    /**
     * Used only by update; it rewrites all eight columns of the row whose id equals the entity's
     * genericOrderId.
     */
    private val __updateAdapterOfGenericOrderMetaEntity: EntityDeleteOrUpdateAdapter<GenericOrderMetaEntity>

    /**
     * Property initializers and init blocks run in declaration order, so __roomConverters already
     * exists when the adapters below capture it.
     */
    init {
        this.__db = database
        this.__insertAdapterOfGenericOrderMetaEntity = object : EntityInsertAdapter<GenericOrderMetaEntity>() {
            // With INSERT OR IGNORE, a row that would break a uniqueness constraint, such as a
            // reused id, is left untouched and the statement reports no change instead of
            // throwing, so insert never overwrites existing metadata.
            protected override fun createQuery(): String =
                "INSERT OR IGNORE INTO `GenericOrderMeta` (`id`,`accountUid`,`type`,`referenceId`,`modificationTime`,`uiUpdateTrigger`,`markToDelete`,`fullFolderName`) VALUES (?,?,?,?,?,?,?,?)"

            // Placeholders are 1-based and follow the column list order: id, accountUid, type,
            // referenceId, modificationTime, uiUpdateTrigger, markToDelete, fullFolderName. The
            // first four are bound with bindText without a null check, which compiles only because
            // the entity exposes them as non-null strings.
            protected override fun bind(statement: SQLiteStatement, entity: GenericOrderMetaEntity) {
                statement.bindText(1, entity.genericOrderId)
                statement.bindText(2, entity.accountUid)
                statement.bindText(3, entity.type)
                statement.bindText(4, entity.referenceId)
                // A null timestamp from the converter becomes SQL NULL. Otherwise the long is
                // stored as is, so the column holds whatever scale dateToTimestamp produces.
                val _tmp: Long? = __roomConverters.dateToTimestamp(entity.modificationTime)
                if (_tmp == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmp)
                }
                val _tmp_1: Long? = __roomConverters.dateToTimestamp(entity.uiUpdateTrigger)
                if (_tmp_1 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, _tmp_1)
                }
                // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers
                // below treat any nonzero value as true.
                val _tmp_2: Int = if (entity.markToDelete) 1 else 0
                statement.bindLong(7, _tmp_2.toLong())
                // fullFolderName is the only nullable text column; null is written as SQL NULL
                // rather than as text.
                val _tmpFullFolderName: String? = entity.fullFolderName
                if (_tmpFullFolderName == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpFullFolderName)
                }
            }
        }
        this.__deleteAdapterOfGenericOrderMetaEntity = object :
            EntityDeleteOrUpdateAdapter<GenericOrderMetaEntity>() {
            // Only the id is bound, so every other field of the entity passed in is ignored when
            // deleting.
            protected override fun createQuery(): String = "DELETE FROM `GenericOrderMeta` WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: GenericOrderMetaEntity) {
                statement.bindText(1, entity.genericOrderId)
            }
        }
        this.__updateAdapterOfGenericOrderMetaEntity = object :
            EntityDeleteOrUpdateAdapter<GenericOrderMetaEntity>() {
            // UPDATE OR ABORT stops the current statement on a constraint violation and undoes its
            // changes. Because update runs inside a transaction, the exception then propagates and
            // the rows already updated in that batch are rolled back as well. An entity whose id
            // matches no row changes nothing and raises no error.
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `GenericOrderMeta` SET `id` = ?,`accountUid` = ?,`type` = ?,`referenceId` = ?,`modificationTime` = ?,`uiUpdateTrigger` = ?,`markToDelete` = ?,`fullFolderName` = ? WHERE `id` = ?"

            // Parameters 1 to 8 are bound exactly as in the insert adapter, so a change to the
            // column list must be made in both places.
            protected override fun bind(statement: SQLiteStatement, entity: GenericOrderMetaEntity) {
                statement.bindText(1, entity.genericOrderId)
                statement.bindText(2, entity.accountUid)
                statement.bindText(3, entity.type)
                statement.bindText(4, entity.referenceId)
                val _tmp: Long? = __roomConverters.dateToTimestamp(entity.modificationTime)
                if (_tmp == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmp)
                }
                val _tmp_1: Long? = __roomConverters.dateToTimestamp(entity.uiUpdateTrigger)
                if (_tmp_1 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, _tmp_1)
                }
                val _tmp_2: Int = if (entity.markToDelete) 1 else 0
                statement.bindLong(7, _tmp_2.toLong())
                val _tmpFullFolderName: String? = entity.fullFolderName
                if (_tmpFullFolderName == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpFullFolderName)
                }
                // Parameter 9 binds genericOrderId again for the WHERE clause, so id is rewritten
                // with its own value and cannot be changed through this path.
                statement.bindText(9, entity.genericOrderId)
            }
        }
    }

    /**
     * Returns one row id per inserted entity from insertAndReturnIdsList; Room reports -1 for a
     * row skipped by OR IGNORE. The whole list is written in one write transaction, so an error
     * that is not ignored rolls back the batch.
     */
    public override fun insert(list: List<GenericOrderMetaEntity?>): List<Long> = performBlocking(
        db = __db,
        isReadOnly = false,
        inTransaction = true,
    ) { _connection: SQLiteConnection ->
        __insertAdapterOfGenericOrderMetaEntity.insertAndReturnIdsList(_connection, list)
    }

    /**
     * Runs the OR ABORT update for each entity inside a single write transaction, so the batch
     * commits or fails as a whole.
     */
    public override fun update(list: ArrayList<GenericOrderMetaEntity?>): Unit = performBlocking(
        db = __db,
        isReadOnly = false,
        inTransaction = true,
    ) { _connection: SQLiteConnection ->
        __updateAdapterOfGenericOrderMetaEntity.handleMultiple(_connection, list)
    }

    /**
     * Deletes rows by id whatever their type. It suspends on Room's coroutine path instead of
     * blocking the calling thread, in one write transaction.
     */
    public override suspend fun deleteAds(list: ArrayList<GenericOrderMetaEntity>): Unit = performSuspending(
        db = this.__db,
        isReadOnly = false,
        inTransaction = true,
    ) { _connection ->
        __deleteAdapterOfGenericOrderMetaEntity.handleMultiple(_connection, list)
    }

    /**
     * The IN list is built at call time because SQLite needs one placeholder per id. For example,
     * list = ["a","b","c"] gives "UPDATE GenericOrderMeta SET markToDelete = ? WHERE id IN (?,?,?)
     * ", with the flag at index 1 and the ids at 2, 3 and 4. An empty list yields "IN ()", which
     * SQLite accepts and which matches no row.
     */
    public override suspend fun markToDelete(list: List<String>): Unit = performSuspending(
        db = __db,
        isReadOnly = false,
        inTransaction = true,
    ) { _connection: SQLiteConnection ->
        val _stmtSql: String = buildString {
            append("UPDATE GenericOrderMeta SET markToDelete = ? WHERE id IN (")
            val _inputSize: Int = list.size
            appendPlaceholders(this, _inputSize)
            append(") ")
        }
        val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
        try {
            var _argIndex: Int = 1
            // Index 1 is the new flag value and is fixed at 0, so the listed rows have their flag
            // cleared. markItemToDelete is the method that sets it to 1.
            _stmt.bindLong(_argIndex, 0)
            // Ids start at index 2 because index 1 already holds the flag.
            _argIndex = 2
            for (_item: String in list) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            // A write statement returns no rows, so a single step runs it; the number of changed
            // rows is not read.
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Removes this account's rows whose type is order, mail or shipment and keeps every other
     * type. getOrderAds selects the other types with the same literal list negated.
     */
    public override fun deleteIfNotAd(accountUid: String): Unit = performBlocking(
        db = __db,
        isReadOnly = false,
        inTransaction = true,
    ) { _connection: SQLiteConnection ->
        val _sql: String =
            "DELETE FROM GenericOrderMeta WHERE accountUid = ? AND type IN ('order','mail','shipment')"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            // The type list is literal SQL text rather than a parameter, so changing the set of
            // types means editing both this query and the one in getOrderAds.
            _stmt.bindText(_argIndex, accountUid)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Removes flagged rows for every account at once, since the SQL has no accountUid condition.
     * The bare WHERE markToDelete treats any nonzero integer as true, which includes the 1 written
     * by markItemToDelete.
     */
    public override suspend fun deleteMarkedGenericOrders(): Unit = performSuspending(
        db = __db,
        isReadOnly = false,
        inTransaction = true,
    ) { _connection: SQLiteConnection ->
        val _sql: String = "DELETE FROM GenericOrderMeta WHERE markToDelete"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Sets the flag to 1 for a single id; if no row has that id, nothing changes. After this call
     * the row is left out of getAllOrders, getOrderById and getGenericOrdersByAccountUid until
     * deleteMarkedGenericOrders removes it.
     */
    public override suspend fun markItemToDelete(itemId: String): Unit = performSuspending(
        db = __db,
        isReadOnly = false,
        inTransaction = true,
    ) { _connection: SQLiteConnection ->
        val _sql: String = "UPDATE GenericOrderMeta SET markToDelete = ? WHERE id = ? "
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            // Binds the literal 1, the same value the adapters store for true.
            _stmt.bindLong(_argIndex, 1)
            _argIndex = 2
            _stmt.bindText(_argIndex, itemId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * UuId is bound as the accountUid in the subquery. The subquery picks the account's row that
     * sorts first by ascending modificationTime, and its uiUpdateTrigger is set to
     * currentTimeStamp. Changing that single row is enough for Room to report a change to
     * GenericOrderMeta, which re-runs observers such as getGenericOrdersByAccountUid. If the
     * account has no rows, the subquery yields NULL and nothing is updated.
     */
    public override suspend fun triggerUIUpdate(UuId: String, currentTimeStamp: Date): Unit = performSuspending(
        db = __db,
        isReadOnly = false,
        inTransaction = true,
    ) { _connection: SQLiteConnection ->
        val _sql: String =
            "UPDATE GenericOrderMeta SET uiUpdateTrigger = ? WHERE id = (SELECT id FROM GenericOrderMeta WHERE accountUid= ? ORDER BY modificationTime LIMIT 1)"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            // Uses the same conversion as the adapters: a null converter result is stored as SQL
            // NULL.
            val _tmp: Long? = __roomConverters.dateToTimestamp(currentTimeStamp)
            if (_tmp == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindLong(_argIndex, _tmp)
            }
            _argIndex = 2
            _stmt.bindText(_argIndex, UuId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Lists the account's unflagged rows, newest modificationTime first. It runs as a read-only
     * transaction, so all rows come from one consistent view of the table.
     */
    public override fun getAllOrders(accountUid: String): List<GenericOrderMetaEntity> = performBlocking(
        db = __db,
        isReadOnly = true,
        inTransaction = true,
    ) { _connection: SQLiteConnection ->
        val _sql: String =
            "SELECT * FROM GenericOrderMeta WHERE accountUid = ? AND markToDelete = ? ORDER BY modificationTime DESC"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, accountUid)
            _argIndex = 2
            // The condition is the constant false, so 0 is always bound. Only rows with
            // markToDelete exactly 0 qualify, which excludes any nonzero value, not just 1.
            val _tmp: Int = if (false) 1 else 0
            _stmt.bindLong(_argIndex, _tmp.toLong())
            // Column positions are looked up by name once, before iterating. getColumnIndexOrThrow
            // throws if the SELECT * result has no column with that name.
            val _columnIndexOfGenericOrderId: Int =
                getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfAccountUid: Int =
                getColumnIndexOrThrow(_stmt, "accountUid")
            val _columnIndexOfOrderType: Int =
                getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfReferenceId: Int =
                getColumnIndexOrThrow(_stmt, "referenceId")
            val _columnIndexOfModificationTime: Int =
                getColumnIndexOrThrow(_stmt, "modificationTime")
            val _columnIndexOfUiUpdateTrigger: Int =
                getColumnIndexOrThrow(_stmt, "uiUpdateTrigger")
            val _columnIndexOfMarkToDelete: Int =
                getColumnIndexOrThrow(_stmt, "markToDelete")
            val _columnIndexOfFullFolderName: Int =
                getColumnIndexOrThrow(_stmt, "fullFolderName")
            val _result: MutableList<GenericOrderMetaEntity> = mutableListOf<GenericOrderMetaEntity>()
            // step returns true while another row is available. With no matching rows the loop
            // body never runs and an empty list is returned.
            while (_stmt.step()) {
                val _item: GenericOrderMetaEntity
                val _tmpGenericOrderId: String
                _tmpGenericOrderId = _stmt.getText(_columnIndexOfGenericOrderId)
                val _tmpAccountUid: String
                _tmpAccountUid = _stmt.getText(_columnIndexOfAccountUid)
                val _tmpOrderType: String
                _tmpOrderType = _stmt.getText(_columnIndexOfOrderType)
                val _tmpReferenceId: String
                _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId)
                val _tmpModificationTime: Date
                val _tmp_1: Long?
                if (_stmt.isNull(_columnIndexOfModificationTime)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getLong(_columnIndexOfModificationTime)
                }
                // modificationTime is non-null in the entity. A NULL column value, or a converter
                // that returns null, makes error() throw IllegalStateException, which aborts the
                // whole read instead of skipping that row.
                val _tmp_2: Date? = __roomConverters.fromTimestamp(_tmp_1)
                if (_tmp_2 == null) {
                    error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                } else {
                    _tmpModificationTime = _tmp_2
                }
                val _tmpUiUpdateTrigger: Date?
                val _tmp_3: Long?
                if (_stmt.isNull(_columnIndexOfUiUpdateTrigger)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _stmt.getLong(_columnIndexOfUiUpdateTrigger)
                }
                // uiUpdateTrigger is nullable, so a NULL column simply stays null.
                _tmpUiUpdateTrigger = __roomConverters.fromTimestamp(_tmp_3)
                val _tmpMarkToDelete: Boolean
                val _tmp_4: Int
                // Any nonzero stored integer reads as true; for example, 1 gives true and 0 gives
                // false.
                _tmp_4 = _stmt.getLong(_columnIndexOfMarkToDelete).toInt()
                _tmpMarkToDelete = _tmp_4 != 0
                val _tmpFullFolderName: String?
                if (_stmt.isNull(_columnIndexOfFullFolderName)) {
                    _tmpFullFolderName = null
                } else {
                    _tmpFullFolderName = _stmt.getText(_columnIndexOfFullFolderName)
                }
                // The entity is built only after every column has been read, so a failure on any
                // column adds no partial item.
                _item = GenericOrderMetaEntity(
                    genericOrderId = _tmpGenericOrderId,
                    accountUid = _tmpAccountUid,
                    type = _tmpOrderType,
                    referenceId = _tmpReferenceId,
                    modificationTime = _tmpModificationTime,
                    uiUpdateTrigger = _tmpUiUpdateTrigger,
                    markToDelete = _tmpMarkToDelete,
                    fullFolderName = _tmpFullFolderName,
                )
                _result.add(_item)
            }
            // The last expression of the lambda becomes performBlocking's return value; finally
            // still closes the statement after it is evaluated.
            _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Looks up one id within one account, returning it only if it is unflagged. The result is null
     * when the id is missing, belongs to another account or has a nonzero markToDelete. ORDER BY
     * with LIMIT 1 keeps at most one row even if ids repeat.
     */
    public override fun getOrderById(accountUid: String, itemId: String): GenericOrderMetaEntity? =
        performBlocking(
            db = __db,
            isReadOnly = true,
            inTransaction = true,
        ) { _connection: SQLiteConnection ->
            val _sql: String =
                "SELECT * FROM GenericOrderMeta WHERE accountUid = ? AND markToDelete = ? AND id = ? ORDER BY modificationTime DESC LIMIT 1"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, accountUid)
                _argIndex = 2
                val _tmp: Int = if (false) 1 else 0
                _stmt.bindLong(_argIndex, _tmp.toLong())
                _argIndex = 3
                _stmt.bindText(_argIndex, itemId)
                val _columnIndexOfGenericOrderId: Int =
                    getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccountUid: Int =
                    getColumnIndexOrThrow(_stmt, "accountUid")
                val _columnIndexOfOrderType: Int =
                    getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfReferenceId: Int =
                    getColumnIndexOrThrow(_stmt, "referenceId")
                val _columnIndexOfModificationTime: Int =
                    getColumnIndexOrThrow(_stmt, "modificationTime")
                val _columnIndexOfUiUpdateTrigger: Int =
                    getColumnIndexOrThrow(_stmt, "uiUpdateTrigger")
                val _columnIndexOfMarkToDelete: Int =
                    getColumnIndexOrThrow(_stmt, "markToDelete")
                val _columnIndexOfFullFolderName: Int =
                    getColumnIndexOrThrow(_stmt, "fullFolderName")
                val _result: GenericOrderMetaEntity?
                if (_stmt.step()) {
                    val _tmpGenericOrderId: String
                    _tmpGenericOrderId = _stmt.getText(_columnIndexOfGenericOrderId)
                    val _tmpAccountUid: String
                    _tmpAccountUid = _stmt.getText(_columnIndexOfAccountUid)
                    val _tmpOrderType: String
                    _tmpOrderType = _stmt.getText(_columnIndexOfOrderType)
                    val _tmpReferenceId: String
                    _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId)
                    val _tmpModificationTime: Date
                    val _tmp_1: Long?
                    if (_stmt.isNull(_columnIndexOfModificationTime)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getLong(_columnIndexOfModificationTime)
                    }
                    val _tmp_2: Date? = __roomConverters.fromTimestamp(_tmp_1)
                    if (_tmp_2 == null) {
                        error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    } else {
                        _tmpModificationTime = _tmp_2
                    }
                    val _tmpUiUpdateTrigger: Date?
                    val _tmp_3: Long?
                    if (_stmt.isNull(_columnIndexOfUiUpdateTrigger)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getLong(_columnIndexOfUiUpdateTrigger)
                    }
                    _tmpUiUpdateTrigger = __roomConverters.fromTimestamp(_tmp_3)
                    val _tmpMarkToDelete: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfMarkToDelete).toInt()
                    _tmpMarkToDelete = _tmp_4 != 0
                    val _tmpFullFolderName: String?
                    if (_stmt.isNull(_columnIndexOfFullFolderName)) {
                        _tmpFullFolderName = null
                    } else {
                        _tmpFullFolderName = _stmt.getText(_columnIndexOfFullFolderName)
                    }
                    _result =
                        GenericOrderMetaEntity(
                            genericOrderId = _tmpGenericOrderId,
                            accountUid = _tmpAccountUid,
                            type = _tmpOrderType,
                            referenceId = _tmpReferenceId,
                            modificationTime = _tmpModificationTime,
                            uiUpdateTrigger = _tmpUiUpdateTrigger,
                            markToDelete = _tmpMarkToDelete,
                            fullFolderName = _tmpFullFolderName,
                        )
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }

    /**
     * Calls the parent class implementation inside one write transaction, so the writes it makes
     * commit together or are rolled back when it throws.
     */
    public override fun insertOrUpdate(list: List<GenericOrderMetaEntity?>): Unit = performBlocking(
        db = __db,
        isReadOnly = false,
        inTransaction = true,
    ) { _connection: SQLiteConnection ->
        super@GenericOrderMetaDao_Impl.insertOrUpdate(list)
    }

    public override fun getGenericOrdersByTypeForAccountId(
        accountUid: String,
        type: List<String>,
    ): List<GenericOrderMetaEntity> {
        // The SQL is assembled before a connection is taken because the number of placeholders
        // depends on type.size. For example, type = ["order","mail"] produces "... type IN (?,?)
        // ORDER BY modificationTime DESC", with accountUid at index 1 and the types at 2 and 3.
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM GenericOrderMeta WHERE accountUid = ? AND type IN (")
        val _inputSize: Int = type.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(") ORDER BY modificationTime DESC")
        val _sql: String = _stringBuilder.toString()
        // Runs read-only and outside a transaction. Unlike getAllOrders, it does not filter on
        // markToDelete, so flagged rows are returned too. An empty type list gives "IN ()", which
        // matches nothing.
        return performBlocking(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
        ) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, accountUid)
                _argIndex = 2
                // Types are bound in list order, starting just after accountUid. Duplicate types
                // are harmless because IN only tests membership.
                for (_item: String in type) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                val _columnIndexOfGenericOrderId: Int =
                    getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccountUid: Int =
                    getColumnIndexOrThrow(_stmt, "accountUid")
                val _columnIndexOfOrderType: Int =
                    getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfReferenceId: Int =
                    getColumnIndexOrThrow(_stmt, "referenceId")
                val _columnIndexOfModificationTime: Int =
                    getColumnIndexOrThrow(_stmt, "modificationTime")
                val _columnIndexOfUiUpdateTrigger: Int =
                    getColumnIndexOrThrow(_stmt, "uiUpdateTrigger")
                val _columnIndexOfMarkToDelete: Int =
                    getColumnIndexOrThrow(_stmt, "markToDelete")
                val _columnIndexOfFullFolderName: Int =
                    getColumnIndexOrThrow(_stmt, "fullFolderName")
                val _result: MutableList<GenericOrderMetaEntity> =
                    mutableListOf<GenericOrderMetaEntity>()
                while (_stmt.step()) {
                    val _item_1: GenericOrderMetaEntity
                    val _tmpGenericOrderId: String
                    _tmpGenericOrderId = _stmt.getText(_columnIndexOfGenericOrderId)
                    val _tmpAccountUid: String
                    _tmpAccountUid = _stmt.getText(_columnIndexOfAccountUid)
                    val _tmpOrderType: String
                    _tmpOrderType = _stmt.getText(_columnIndexOfOrderType)
                    val _tmpReferenceId: String
                    _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId)
                    val _tmpModificationTime: Date
                    val _tmp: Long?
                    if (_stmt.isNull(_columnIndexOfModificationTime)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfModificationTime)
                    }
                    val _tmp_1: Date? = __roomConverters.fromTimestamp(_tmp)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    } else {
                        _tmpModificationTime = _tmp_1
                    }
                    val _tmpUiUpdateTrigger: Date?
                    val _tmp_2: Long?
                    if (_stmt.isNull(_columnIndexOfUiUpdateTrigger)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_columnIndexOfUiUpdateTrigger)
                    }
                    _tmpUiUpdateTrigger = __roomConverters.fromTimestamp(_tmp_2)
                    val _tmpMarkToDelete: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfMarkToDelete).toInt()
                    _tmpMarkToDelete = _tmp_3 != 0
                    val _tmpFullFolderName: String?
                    if (_stmt.isNull(_columnIndexOfFullFolderName)) {
                        _tmpFullFolderName = null
                    } else {
                        _tmpFullFolderName = _stmt.getText(_columnIndexOfFullFolderName)
                    }
                    _item_1 =
                        GenericOrderMetaEntity(
                            genericOrderId = _tmpGenericOrderId,
                            accountUid = _tmpAccountUid,
                            type = _tmpOrderType,
                            referenceId = _tmpReferenceId,
                            modificationTime = _tmpModificationTime,
                            uiUpdateTrigger = _tmpUiUpdateTrigger,
                            markToDelete = _tmpMarkToDelete,
                            fullFolderName = _tmpFullFolderName,
                        )
                    _result.add(_item_1)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns every row of the account whose type is not order, mail or shipment, whether flagged
     * or not. The SQL has no ORDER BY, so the result order is not specified.
     */
    public override suspend fun getOrderAds(accountUid: String): List<GenericOrderMetaEntity> =
        performSuspending(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
        ) { _connection ->
            val _sql: String =
                "SELECT * FROM GenericOrderMeta WHERE accountUid = ? AND type NOT IN ('order','mail','shipment')"
            // The literal type list must stay identical to the one in deleteIfNotAd for the two
            // filters to stay complements.
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, accountUid)
                val _columnIndexOfGenericOrderId: Int =
                    getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccountUid: Int =
                    getColumnIndexOrThrow(_stmt, "accountUid")
                val _columnIndexOfOrderType: Int =
                    getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfReferenceId: Int =
                    getColumnIndexOrThrow(_stmt, "referenceId")
                val _columnIndexOfModificationTime: Int =
                    getColumnIndexOrThrow(_stmt, "modificationTime")
                val _columnIndexOfUiUpdateTrigger: Int =
                    getColumnIndexOrThrow(_stmt, "uiUpdateTrigger")
                val _columnIndexOfMarkToDelete: Int =
                    getColumnIndexOrThrow(_stmt, "markToDelete")
                val _columnIndexOfFullFolderName: Int =
                    getColumnIndexOrThrow(_stmt, "fullFolderName")
                val _result: MutableList<GenericOrderMetaEntity> =
                    mutableListOf<GenericOrderMetaEntity>()
                while (_stmt.step()) {
                    val _item: GenericOrderMetaEntity
                    val _tmpGenericOrderId: String
                    _tmpGenericOrderId = _stmt.getText(_columnIndexOfGenericOrderId)
                    val _tmpAccountUid: String
                    _tmpAccountUid = _stmt.getText(_columnIndexOfAccountUid)
                    val _tmpOrderType: String
                    _tmpOrderType = _stmt.getText(_columnIndexOfOrderType)
                    val _tmpReferenceId: String
                    _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId)
                    val _tmpModificationTime: Date
                    val _tmp: Long?
                    if (_stmt.isNull(_columnIndexOfModificationTime)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfModificationTime)
                    }
                    val _tmp_1: Date? = __roomConverters.fromTimestamp(_tmp)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    } else {
                        _tmpModificationTime = _tmp_1
                    }
                    val _tmpUiUpdateTrigger: Date?
                    val _tmp_2: Long?
                    if (_stmt.isNull(_columnIndexOfUiUpdateTrigger)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_columnIndexOfUiUpdateTrigger)
                    }
                    _tmpUiUpdateTrigger = __roomConverters.fromTimestamp(_tmp_2)
                    val _tmpMarkToDelete: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfMarkToDelete).toInt()
                    _tmpMarkToDelete = _tmp_3 != 0
                    val _tmpFullFolderName: String?
                    if (_stmt.isNull(_columnIndexOfFullFolderName)) {
                        _tmpFullFolderName = null
                    } else {
                        _tmpFullFolderName = _stmt.getText(_columnIndexOfFullFolderName)
                    }
                    _item =
                        GenericOrderMetaEntity(
                            genericOrderId = _tmpGenericOrderId,
                            accountUid = _tmpAccountUid,
                            type = _tmpOrderType,
                            referenceId = _tmpReferenceId,
                            modificationTime = _tmpModificationTime,
                            uiUpdateTrigger = _tmpUiUpdateTrigger,
                            markToDelete = _tmpMarkToDelete,
                            fullFolderName = _tmpFullFolderName,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }

    /**
     * Returns only the ids of the account's flagged rows; the bare markToDelete test accepts any
     * nonzero value. With no ORDER BY, the ids come back in whatever order SQLite yields.
     */
    public override fun getOrderIdsMarkedToDelete(accountUid: String): List<String> = performBlocking(
        db = __db,
        isReadOnly = true,
        inTransaction = false,
    ) { _connection: SQLiteConnection ->
        val _sql: String = "SELECT id FROM GenericOrderMeta WHERE accountUid = ? AND markToDelete"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, accountUid)
            val _result: MutableList<String> = mutableListOf<String>()
            while (_stmt.step()) {
                val _item: String
                // The query selects only the id column, so position 0 is read directly without a
                // lookup by name.
                _item = _stmt.getText(0)
                _result.add(_item)
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Each collection of the returned Flow runs the query and emits the list, then runs it again
     * whenever Room reports a change to GenericOrderMeta. Changes to other accounts' rows also
     * trigger a re-run, even when this account's list is unchanged. The results match
     * getAllOrders: unflagged rows, newest first.
     */
    public override fun getGenericOrdersByAccountUid(accountUid: String): Flow<List<GenericOrderMetaEntity>> {
        val _sql: String =
            "SELECT * FROM GenericOrderMeta WHERE accountUid = ? AND markToDelete = ? ORDER BY modificationTime DESC"
        return createFlow(
            db = __db,
            inTransaction = false,
            tableNames = arrayOf<String>("GenericOrderMeta"),
        ) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, accountUid)
                _argIndex = 2
                // Uses the same constant false as getAllOrders, so 0 is bound. A row drops out of
                // the next emission once markItemToDelete flags it.
                val _tmp: Int = if (false) 1 else 0
                _stmt.bindLong(_argIndex, _tmp.toLong())
                val _columnIndexOfGenericOrderId: Int =
                    getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccountUid: Int =
                    getColumnIndexOrThrow(_stmt, "accountUid")
                val _columnIndexOfOrderType: Int =
                    getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfReferenceId: Int =
                    getColumnIndexOrThrow(_stmt, "referenceId")
                val _columnIndexOfModificationTime: Int =
                    getColumnIndexOrThrow(_stmt, "modificationTime")
                val _columnIndexOfUiUpdateTrigger: Int =
                    getColumnIndexOrThrow(_stmt, "uiUpdateTrigger")
                val _columnIndexOfMarkToDelete: Int =
                    getColumnIndexOrThrow(_stmt, "markToDelete")
                val _columnIndexOfFullFolderName: Int =
                    getColumnIndexOrThrow(_stmt, "fullFolderName")
                val _result: MutableList<GenericOrderMetaEntity> =
                    mutableListOf<GenericOrderMetaEntity>()
                while (_stmt.step()) {
                    val _item: GenericOrderMetaEntity
                    val _tmpGenericOrderId: String
                    _tmpGenericOrderId = _stmt.getText(_columnIndexOfGenericOrderId)
                    val _tmpAccountUid: String
                    _tmpAccountUid = _stmt.getText(_columnIndexOfAccountUid)
                    val _tmpOrderType: String
                    _tmpOrderType = _stmt.getText(_columnIndexOfOrderType)
                    val _tmpReferenceId: String
                    _tmpReferenceId = _stmt.getText(_columnIndexOfReferenceId)
                    val _tmpModificationTime: Date
                    val _tmp_1: Long?
                    if (_stmt.isNull(_columnIndexOfModificationTime)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getLong(_columnIndexOfModificationTime)
                    }
                    val _tmp_2: Date? = __roomConverters.fromTimestamp(_tmp_1)
                    if (_tmp_2 == null) {
                        error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    } else {
                        _tmpModificationTime = _tmp_2
                    }
                    val _tmpUiUpdateTrigger: Date?
                    val _tmp_3: Long?
                    if (_stmt.isNull(_columnIndexOfUiUpdateTrigger)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getLong(_columnIndexOfUiUpdateTrigger)
                    }
                    _tmpUiUpdateTrigger = __roomConverters.fromTimestamp(_tmp_3)
                    val _tmpMarkToDelete: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfMarkToDelete).toInt()
                    _tmpMarkToDelete = _tmp_4 != 0
                    val _tmpFullFolderName: String?
                    if (_stmt.isNull(_columnIndexOfFullFolderName)) {
                        _tmpFullFolderName = null
                    } else {
                        _tmpFullFolderName = _stmt.getText(_columnIndexOfFullFolderName)
                    }
                    _item =
                        GenericOrderMetaEntity(
                            genericOrderId = _tmpGenericOrderId,
                            accountUid = _tmpAccountUid,
                            type = _tmpOrderType,
                            referenceId = _tmpReferenceId,
                            modificationTime = _tmpModificationTime,
                            uiUpdateTrigger = _tmpUiUpdateTrigger,
                            markToDelete = _tmpMarkToDelete,
                            fullFolderName = _tmpFullFolderName,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes every row of the account, whatever its type or flag, in one write transaction; rows
     * of other accounts are untouched.
     */
    public override fun deleteAll(accountUid: String): Unit = performBlocking(
        db = __db,
        isReadOnly = false,
        inTransaction = true,
    ) { _connection: SQLiteConnection ->
        val _sql: String = "DELETE FROM GenericOrderMeta WHERE accountUid = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, accountUid)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
