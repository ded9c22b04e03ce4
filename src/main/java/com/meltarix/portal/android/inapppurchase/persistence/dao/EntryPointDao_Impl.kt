/*
 * Implements EntryPointDao by running SQL against the Room database through prepared statements.
 * The init block sets up three adapters for the insert, delete-by-id and update statements, and
 * each adapter maps an EntryPointEntity's fields onto positional parameters. The list-based
 * methods hand these adapters a connection from performBlocking, which runs them on a writable
 * connection inside a transaction. clear and getTrackingInfoForEntryPoint prepare their own
 * statements, bind their one argument, step once and close the statement in finally.
 */
package com.meltarix.portal.android.inapppurchase.persistence.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductsDatabaseRoomConverter
import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo

@Suppress(
    "CAST_NEVER_SUCCEEDS",
    "UNCHECKED_CAST",
    "LocalVariableName",
)
/**
 * The database is the only constructor input, and every method reaches SQLite through it.
 */
internal class EntryPointDao_Impl(
    __db: RoomDatabase,
) : EntryPointDao() {
    private val __db: RoomDatabase

    /**
     * Created once in init and shared by both insert overloads.
     */
    private val __insertAdapterOfEntryPointEntity: EntityInsertAdapter<EntryPointEntity>

    /**
     * Deletes match on entryPointId alone, so only the key of each passed entity matters.
     */
    private val __deleteAdapterOfEntryPointEntity: EntityDeleteOrUpdateAdapter<EntryPointEntity>

    /**
     * Rewrites every column of the row whose entryPointId equals the entity's, binding the key
     * both as a new value and as the match.
     */
    private val __updateAdapterOfEntryPointEntity: EntityDeleteOrUpdateAdapter<EntryPointEntity>

    init {
        this.__db = __db
        this.__insertAdapterOfEntryPointEntity = object : EntityInsertAdapter<EntryPointEntity>() {
            // With INSERT OR IGNORE, a row that would break a key or uniqueness constraint is
            // skipped without error, so an existing entry point is not overwritten and the rest of
            // the batch continues.
            protected override fun createQuery(): String = "INSERT OR IGNORE INTO `EntryPoint` (`entryPointId`,`preSelectedProductId`,`bestSellerProductId`,`specialProductId`,`productIdsSorted`,`campaign`,`variant`,`moduleType`) VALUES (?,?,?,?,?,?,?,?)"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: EntryPointEntity,
            ) {
                // Parameter indexes 1 to 8 follow the column list of the query above; reordering
                // one side without the other writes values into the wrong columns.
                statement.bindText(1, entity.entryPointId)
                statement.bindText(2, entity.preSelectedProductId)
                statement.bindText(3, entity.bestSellerProductId)
                // specialProductId and moduleType are the only nullable fields here, so only they
                // get a bindNull branch; the other fields always bind text.
                val _tmpSpecialProductId: String? = entity.specialProductId
                if (_tmpSpecialProductId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpSpecialProductId)
                }
                // The product id list is stored as one text column produced by the converter, in
                // whatever format that converter defines.
                val _tmp: String = __productsDatabaseRoomConverter.fromStringListToString(entity.productIdsSorted)
                statement.bindText(5, _tmp)
                statement.bindText(6, entity.campaign)
                statement.bindText(7, entity.variant)
                // A null moduleType is stored as SQL NULL, and clear then removes such rows
                // whatever module type it is given.
                val _tmpModuleType: String? = entity.moduleType
                if (_tmpModuleType == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpModuleType)
                }
            }
        }
        this.__deleteAdapterOfEntryPointEntity = EntryPointDeleteAdapter()
        this.__updateAdapterOfEntryPointEntity = object : EntityDeleteOrUpdateAdapter<EntryPointEntity>() {
            // UPDATE OR ABORT stops the statement with an error on a constraint violation. Because
            // the WHERE clause uses the entity's own entryPointId, this cannot change a row's key,
            // and an entity with no stored row changes nothing.
            protected override fun createQuery(): String = "UPDATE OR ABORT `EntryPoint` SET `entryPointId` = ?,`preSelectedProductId` = ?,`bestSellerProductId` = ?,`specialProductId` = ?,`productIdsSorted` = ?,`campaign` = ?,`variant` = ?,`moduleType` = ? WHERE `entryPointId` = ?"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: EntryPointEntity,
            ) {
                statement.bindText(1, entity.entryPointId)
                statement.bindText(2, entity.preSelectedProductId)
                statement.bindText(3, entity.bestSellerProductId)
                val _tmpSpecialProductId: String? = entity.specialProductId
                if (_tmpSpecialProductId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpSpecialProductId)
                }
                val _tmp: String = __productsDatabaseRoomConverter.fromStringListToString(entity.productIdsSorted)
                statement.bindText(5, _tmp)
                statement.bindText(6, entity.campaign)
                statement.bindText(7, entity.variant)
                val _tmpModuleType: String? = entity.moduleType
                if (_tmpModuleType == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpModuleType)
                }
                // Parameter 9 is the WHERE key; for example, an entity with id "home" overwrites
                // columns 1 to 8 of the row whose id is "home".
                statement.bindText(9, entity.entryPointId)
            }
        }
    }

    /**
     * Declared after init, but the adapters read it only when bind runs, which happens after
     * construction has finished.
     */
    private val __productsDatabaseRoomConverter: ProductsDatabaseRoomConverter = ProductsDatabaseRoomConverter()

    /**
     * Inserts the whole list in one transaction and returns one id per input entity, in list
     * order.
     */
    override fun insert(entityList: List<EntryPointEntity>): List<Long> =
        performBlocking(__db, false, true) { _connection ->
            return@performBlocking __insertAdapterOfEntryPointEntity.insertAndReturnIdsList(_connection, entityList)
        }

    /**
     * Single-entity form of the insert above, with the same ignore-on-conflict rule.
     */
    override fun insert(obj: EntryPointEntity): Long = performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfEntryPointEntity.insertAndReturnId(_connection, obj)
    }

    /**
     * Deletes each entity by entryPointId inside one transaction; an entity with no matching row
     * has no effect.
     */
    override fun delete(obj: List<EntryPointEntity>): Unit = performBlocking(__db, false, true) { _connection ->
        __deleteAdapterOfEntryPointEntity.handleMultiple(_connection, obj)
    }

    /**
     * All updates share one transaction, so an abort raised for one entity rolls back the earlier
     * updates of the same call.
     */
    override fun update(obj: List<EntryPointEntity>): Unit = performBlocking(__db, false, true) { _connection ->
        __updateAdapterOfEntryPointEntity.handleMultiple(_connection, obj)
    }

    /**
     * Deletes rows whose moduleType equals the argument and also every row with a NULL moduleType;
     * for example, clear("x") removes rows typed "x" and untyped rows but keeps rows typed "y".
     */
    override fun clear(moduleType: String) {
        val _sql: String = "DELETE FROM EntryPoint WHERE moduleType = ? OR moduleType is NULL"
        return performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // The statement is closed in finally, so a failing bind or step does not leave it
            // open.
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, moduleType)
                // A DELETE yields no rows, so one step runs it to completion and its boolean
                // result is not needed.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun getTrackingInfoForEntryPoint(entryPointId: String): TrackingInfo? {
        val _sql: String = "SELECT campaign, variant FROM EntryPoint WHERE entryPointId = ?"
        // Runs on a read-only connection without a transaction, suspending the caller instead of
        // blocking it.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, entryPointId)
                val _result: TrackingInfo?
                if (_stmt.step()) {
                    val _tmpCampaign: String
                    // Indexes 0 and 1 follow the SELECT order, campaign then variant.
                    _tmpCampaign = _stmt.getText(0)
                    val _tmpVariant: String
                    _tmpVariant = _stmt.getText(1)
                    _result = TrackingInfo(_tmpCampaign, _tmpVariant)
                } else {
                    _result = null
                }
                return@performSuspending _result
            } finally {
                _stmt.close()
            }
        }
    }
}
