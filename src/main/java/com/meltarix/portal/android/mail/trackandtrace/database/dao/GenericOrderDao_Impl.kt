/*
 * Implements GenericOrderDao on top of a RoomDatabase. Writes go through three statement adapters
 * that flatten a GenericOrderEntity into twelve bound columns, and reads map those twelve columns
 * back. Timestamps, booleans and string lists are converted through one shared RoomConverters
 * instance. Queries that return orders with their shipments use two passes over one statement: the
 * first pass collects order ids into an ArrayMap of empty lists, a helper fills those lists with a
 * single IN query, and the statement is reset and stepped again to build the results. The tracking
 * variant repeats this pattern one level deeper. Writes run inside a transaction and plain reads
 * do not.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.meltarix.portal.android.mail.trackandtrace.database.RoomConverters
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderWithShipments
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderWithShipmentsAndTracking
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentWithTracking
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.TrackingEntity

import java.util.Date

import kotlinx.coroutines.flow.Flow

/**
 * The suppressions let the long single-line SQL literals and the double-underscore property names
 * pass the lint rules.
 */
@Suppress("ktlint:standard:max-line-length", "ktlint:standard:property-naming")
internal class GenericOrderDao_Impl(database: RoomDatabase) : GenericOrderDao() {
    /**
     * Every statement in this class runs on a connection obtained from this database through
     * performBlocking, performSuspending or createFlow. It is assigned once in init and never
     * replaced.
     */
    private val __db: RoomDatabase

    /**
     * Adds rows with INSERT OR IGNORE. An entity that conflicts with an existing row leaves the
     * stored row as it was instead of failing the call.
     */
    private val __insertAdapterOfGenericOrderEntity: EntityInsertAdapter<GenericOrderEntity>

    /**
     * Matches rows by genericOrderId alone, so every other field of the entity passed in is
     * ignored when deleting.
     */
    private val __deleteAdapterOfGenericOrderEntity: EntityDeleteOrUpdateAdapter<GenericOrderEntity>

    /**
     * Rewrites all twelve columns of the row whose genericOrderId matches. Because of OR ABORT, a
     * constraint violation stops the statement and throws rather than skipping the row.
     */
    private val __updateAdapterOfGenericOrderEntity: EntityDeleteOrUpdateAdapter<GenericOrderEntity>

    /**
     * A single converter instance handles every bind and every read. Dates must round-trip through
     * dateToTimestamp and fromTimestamp, and lists through fromListToString and fromStringToList,
     * or stored rows will not read back as written.
     */
    private val __roomConverters = RoomConverters()
    /**
     * The database is assigned first, then the three adapters are built. Each bind method fills
     * placeholders strictly in the column order of its own SQL text, so reordering columns in a
     * query string means reordering the matching bind calls as well.
     */
    init {
        this.__db = database
        this.__insertAdapterOfGenericOrderEntity = object : androidx.room.EntityInsertAdapter<com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderEntity>() {
            // There are twelve placeholders, one for each listed column in order. OR IGNORE makes
            // a conflicting row be skipped silently, so one duplicate in a batch does not abort
            // the others.
            protected override fun createQuery(): String = "INSERT OR IGNORE INTO `GenericOrder` (`genericOrderId`,`accountUid`,`source`,`creationTime`,`modificationTime`,`description`,`unreadMailCounts`,`brandAvatarUri`,`sealUri`,`isTrustedSender`,`mailUids`,`shipmentIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

            // Index 1 is genericOrderId and index 12 is shipmentIds, following the column list of
            // createQuery exactly. Non-null text fields are bound directly.
            protected override fun bind(statement: SQLiteStatement, entity: GenericOrderEntity) {
                statement.bindText(1, entity.genericOrderId)
                statement.bindText(2, entity.accountUid)
                statement.bindText(3, entity.source)
                // The converter may return null for a Date. In that case column 4 is bound as SQL
                // NULL instead of a number, and reading that row back later will throw because
                // creationTime is required.
                val _tmp: Long? = __roomConverters.dateToTimestamp(entity.creationTime)
                if (_tmp == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmp)
                }
                // This uses the same null handling as creationTime, this time for column 5. A null
                // here makes later reads of the row fail in the same way.
                val _tmp_1: Long? = __roomConverters.dateToTimestamp(entity.modificationTime)
                if (_tmp_1 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmp_1)
                }
                statement.bindText(6, entity.description)
                // The Int is widened to Long because integer parameters are bound as Long. This
                // direction cannot lose any value.
                statement.bindLong(7, entity.unreadMailCounts.toLong())
                // The nullable URIs are bound as NULL explicitly, because bindText only accepts a
                // non-null String.
                if (entity.brandAvatarUri == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, entity.brandAvatarUri)
                }
                if (entity.sealUri == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, entity.sealUri)
                }
                // Booleans are stored as integers, with true written as 1 and false as 0. Every
                // read in this class treats any non-zero value as true.
                val _tmp_2: Int = if (entity.isTrustedSender) 1 else 0
                statement.bindLong(10, _tmp_2.toLong())
                // Each list of uids or ids is flattened into one text value. The mail-uid LIKE
                // queries further down search inside exactly this text.
                statement.bindText(11, __roomConverters.fromListToString(entity.mailUids))
                statement.bindText(12, __roomConverters.fromListToString(entity.shipmentIds))
            }
        }
        this.__deleteAdapterOfGenericOrderEntity = object : androidx.room.EntityDeleteOrUpdateAdapter<com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderEntity>() {
            // The single placeholder takes the id. A missing id deletes nothing and raises no
            // error.
            protected override fun createQuery(): String = "DELETE FROM `GenericOrder` WHERE `genericOrderId` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: GenericOrderEntity) {
                statement.bindText(1, entity.genericOrderId)
            }
        }
        this.__updateAdapterOfGenericOrderEntity = object : androidx.room.EntityDeleteOrUpdateAdapter<com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderEntity>() {
            // There are thirteen placeholders: the first twelve set every column and the
            // thirteenth selects the row. Since the key is set and matched from the same entity
            // field, the key itself never changes through this statement.
            protected override fun createQuery(): String = "UPDATE OR ABORT `GenericOrder` SET `genericOrderId` = ?,`accountUid` = ?,`source` = ?,`creationTime` = ?,`modificationTime` = ?,`description` = ?,`unreadMailCounts` = ?,`brandAvatarUri` = ?,`sealUri` = ?,`isTrustedSender` = ?,`mailUids` = ?,`shipmentIds` = ? WHERE `genericOrderId` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: GenericOrderEntity) {
                statement.bindText(1, entity.genericOrderId)
                statement.bindText(2, entity.accountUid)
                statement.bindText(3, entity.source)
                val _tmp: Long? = __roomConverters.dateToTimestamp(entity.creationTime)
                if (_tmp == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmp)
                }
                val _tmp_1: Long? = __roomConverters.dateToTimestamp(entity.modificationTime)
                if (_tmp_1 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmp_1)
                }
                statement.bindText(6, entity.description)
                statement.bindLong(7, entity.unreadMailCounts.toLong())
                if (entity.brandAvatarUri == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, entity.brandAvatarUri)
                }
                if (entity.sealUri == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, entity.sealUri)
                }
                val _tmp_2: Int = if (entity.isTrustedSender) 1 else 0
                statement.bindLong(10, _tmp_2.toLong())
                statement.bindText(11, __roomConverters.fromListToString(entity.mailUids))
                statement.bindText(12, __roomConverters.fromListToString(entity.shipmentIds))
                // Placeholder 13 feeds the WHERE clause and repeats the value bound at 1. An
                // entity whose id matches no row changes nothing and raises no error.
                statement.bindText(13, entity.genericOrderId)
            }
        }
    }

    /**
     * Runs the whole batch in one write transaction: the first flag marks the connection as not
     * read-only and the second asks for a transaction. Returned ids follow the input order, and a
     * row skipped by OR IGNORE does not produce a fresh row id.
     */
    public override fun insert(entities: List<GenericOrderEntity>): List<Long> =
        performBlocking(this.__db, false, true) { _connection ->
            __insertAdapterOfGenericOrderEntity.insertAndReturnIdsList(_connection, entities)
        }

    /**
     * Delegates to the base class body but wraps it in one write transaction. Every statement that
     * body issues therefore commits together, or, if it throws, none of them commit.
     */
    public override fun insertOrUpdate(entities: List<GenericOrderEntity>) {
        performBlocking(this.__db, false, true) { _ ->
            super@GenericOrderDao_Impl.insertOrUpdate(entities)
        }
    }

    /**
     * This is a suspending, read-only call with no transaction. It returns the order together with
     * its linked ShipmentEntity rows, or null when no row has this id.
     */
    public override suspend fun getGenericOrderWithShipments(genericOrderId: String): GenericOrderWithShipments? = performSuspending(this.__db, true, false) { _connection ->
        val _sql: String = "SELECT * FROM GenericOrder WHERE genericOrderId = ?"
        // The statement is prepared once and reused across both passes below. It is closed only in
        // the finally block.
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, genericOrderId)
            // Column positions are looked up by name once, before any stepping. A missing column
            // throws here rather than partway through building an entity.
            val _columnIndexOfGenericOrderId: Int = getColumnIndexOrThrow(_stmt, "genericOrderId")
            val _columnIndexOfAccountUid: Int = getColumnIndexOrThrow(_stmt, "accountUid")
            val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
            val _columnIndexOfCreationTime: Int = getColumnIndexOrThrow(_stmt, "creationTime")
            val _columnIndexOfModificationTime: Int = getColumnIndexOrThrow(_stmt, "modificationTime")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfUnreadMailCounts: Int = getColumnIndexOrThrow(_stmt, "unreadMailCounts")
            val _columnIndexOfBrandAvatarUri: Int = getColumnIndexOrThrow(_stmt, "brandAvatarUri")
            val _columnIndexOfSealUri: Int = getColumnIndexOrThrow(_stmt, "sealUri")
            val _columnIndexOfIsTrustedSender: Int = getColumnIndexOrThrow(_stmt, "isTrustedSender")
            val _columnIndexOfMailUids: Int = getColumnIndexOrThrow(_stmt, "mailUids")
            val _columnIndexOfShipmentIds: Int = getColumnIndexOrThrow(_stmt, "shipmentIds")
            // Maps each order id to a list that the shipment helper fills later. Building it needs
            // a full pass over the result before any object is created.
            val _resultMapKey: ArrayMap<String, MutableList<ShipmentEntity>> = ArrayMap()
            // This first pass reads only the id column of each row. The other columns are read
            // later, in the second pass.
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_columnIndexOfGenericOrderId)
                // The containsKey check keeps a single list per id, even if the same id were to
                // appear on more than one row.
                if (!_resultMapKey.containsKey(_tmpKey)) {
                    _resultMapKey.put(_tmpKey, mutableListOf())
                }
            }
            // reset rewinds the statement so the second pass sees the same rows again. Without it,
            // the next step would return false and the method would always return null.
            _stmt.reset()
            // Fills every list in the map using one IN query over the cross-reference join. An id
            // with no linked shipments keeps its empty list.
            `__fetchRelationshipShipmentAscomMeltarixPortalAndroidMailTrackandtraceDatabaseEntitiesTablesShipmentEntity`(_connection, _resultMapKey)
            val _result: GenericOrderWithShipments?
            if (_stmt.step()) {
                val _tmpOrderId: String
                _tmpOrderId = _stmt.getText(_columnIndexOfGenericOrderId)
                val _tmpAccountUid: String
                _tmpAccountUid = _stmt.getText(_columnIndexOfAccountUid)
                val _tmpSource: String
                _tmpSource = _stmt.getText(_columnIndexOfSource)
                val _tmpCreationTime: Date
                val _tmp: Long?
                if (_stmt.isNull(_columnIndexOfCreationTime)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getLong(_columnIndexOfCreationTime)
                }
                // When the converter yields null, for example for a NULL column, error() throws
                // IllegalStateException, because the entity requires a non-null creationTime. The
                // whole call then fails.
                val _tmp_1: Date? = __roomConverters.fromTimestamp(_tmp)
                if (_tmp_1 == null) {
                    error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                } else {
                    _tmpCreationTime = _tmp_1
                }
                val _tmpModificationTime: Date
                val _tmp_2: Long?
                if (_stmt.isNull(_columnIndexOfModificationTime)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getLong(_columnIndexOfModificationTime)
                }
                // modificationTime is required just like creationTime. A null conversion result
                // throws the same IllegalStateException.
                val _tmp_3: Date? = __roomConverters.fromTimestamp(_tmp_2)
                if (_tmp_3 == null) {
                    error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                } else {
                    _tmpModificationTime = _tmp_3
                }
                val _tmpDescription: String
                _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                val _tmpUnreadMailCounts: Int
                // The value is read as Long and cut to Int. A stored value outside the Int range
                // would wrap: for example 4294967297 reads as 1.
                _tmpUnreadMailCounts = _stmt.getLong(_columnIndexOfUnreadMailCounts).toInt()
                val _tmpBrandAvatarUri: String?
                if (_stmt.isNull(_columnIndexOfBrandAvatarUri)) {
                    _tmpBrandAvatarUri = null
                } else {
                    _tmpBrandAvatarUri = _stmt.getText(_columnIndexOfBrandAvatarUri)
                }
                val _tmpSealUri: String?
                if (_stmt.isNull(_columnIndexOfSealUri)) {
                    _tmpSealUri = null
                } else {
                    _tmpSealUri = _stmt.getText(_columnIndexOfSealUri)
                }
                val _tmpIsTrustedSender: Boolean
                val _tmp_4: Int
                // Any non-zero integer reads as true, so a stored 2 or -1 also counts as a trusted
                // sender.
                _tmp_4 = _stmt.getLong(_columnIndexOfIsTrustedSender).toInt()
                _tmpIsTrustedSender = _tmp_4 != 0
                val _tmpMailUids: List<String>
                // The stored text is split back into a list by the converter. The result is only
                // as faithful as the pairing with fromListToString used when the row was written.
                _tmpMailUids = __roomConverters.fromStringToList(_stmt.getText(_columnIndexOfMailUids))
                val _tmpShipmentIds: List<String>
                _tmpShipmentIds = __roomConverters.fromStringToList(_stmt.getText(_columnIndexOfShipmentIds))
                val _tmpGenericOrderEntity: GenericOrderEntity
                _tmpGenericOrderEntity = GenericOrderEntity(_tmpOrderId, _tmpAccountUid, _tmpSource, _tmpCreationTime, _tmpModificationTime, _tmpDescription, _tmpUnreadMailCounts, _tmpBrandAvatarUri, _tmpSealUri, _tmpIsTrustedSender, _tmpMailUids, _tmpShipmentIds)
                val _tmpShipments: List<ShipmentEntity>
                // getValue cannot miss here, because the first pass put this same id into the map.
                // It returns the list the helper filled, which may be empty.
                _tmpShipments = _resultMapKey.getValue(_stmt.getText(_columnIndexOfGenericOrderId))
                _result = GenericOrderWithShipments(_tmpGenericOrderEntity, _tmpShipments)
            } else {
                // No matching row gives null rather than an exception.
                _result = null
            }
            _result
        } finally {
            // close runs in finally, so the statement is released even when a date conversion
            // throws.
            _stmt.close()
        }
    }

    /**
     * Returns a Flow that runs the query when collected and again after relevant table changes.
     * Each emission lists the orders of one account whose mail uid text contains mailUid, each
     * with its shipments and their tracking rows.
     */
    public override fun getGenericOrdersByMailId(
        accountUid: String,
        mailUid: String,
    ): Flow<List<GenericOrderWithShipmentsAndTracking>> {
        // The query is re-run whenever any of these four tables changes. That covers every table
        // the nested fetches read, so a new Tracking row alone also causes a fresh emission.
        val _tables: Array<String> = arrayOf("Tracking", "GenericOrderShipmentCrossRef", "Shipment", "GenericOrder")
        // The false flag means the query block is not wrapped in a transaction.
        return createFlow(this.__db, false, _tables) { _connection ->
            val _sql: String = "SELECT * FROM GenericOrder WHERE accountUid = ? AND mailUids LIKE '%' || ? || '%'"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // accountUid goes to placeholder 1 and mailUid to placeholder 2, matching their
                // order in the SQL.
                _stmt.bindText(_argIndex, accountUid)
                _argIndex = 2
                _stmt.bindText(_argIndex, mailUid)
                val _columnIndexOfGenericOrderId: Int = getColumnIndexOrThrow(_stmt, "genericOrderId")
                val _columnIndexOfAccountUid: Int = getColumnIndexOrThrow(_stmt, "accountUid")
                val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
                val _columnIndexOfCreationTime: Int = getColumnIndexOrThrow(_stmt, "creationTime")
                val _columnIndexOfModificationTime: Int = getColumnIndexOrThrow(_stmt, "modificationTime")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfUnreadMailCounts: Int = getColumnIndexOrThrow(_stmt, "unreadMailCounts")
                val _columnIndexOfBrandAvatarUri: Int = getColumnIndexOrThrow(_stmt, "brandAvatarUri")
                val _columnIndexOfSealUri: Int = getColumnIndexOrThrow(_stmt, "sealUri")
                val _columnIndexOfIsTrustedSender: Int = getColumnIndexOrThrow(_stmt, "isTrustedSender")
                val _columnIndexOfMailUids: Int = getColumnIndexOrThrow(_stmt, "mailUids")
                val _columnIndexOfShipmentIds: Int = getColumnIndexOrThrow(_stmt, "shipmentIds")
                // Order ids map to ShipmentWithTracking lists here, not to plain shipments. This
                // is what makes the helper below also load tracking rows.
                val _resultMapKey: ArrayMap<String, MutableList<ShipmentWithTracking>> = ArrayMap()
                while (_stmt.step()) {
                    val _tmpKey: String
                    _tmpKey = _stmt.getText(_columnIndexOfGenericOrderId)
                    if (!_resultMapKey.containsKey(_tmpKey)) {
                        _resultMapKey.put(_tmpKey, mutableListOf())
                    }
                }
                // Rewinds the statement for the building pass, for the same reason as in the
                // single-order query.
                _stmt.reset()
                // This one call fetches two levels: the shipments of these orders, and then the
                // tracking rows of those shipments. With no more than 999 keys at each level, that
                // is one query per level.
                `__fetchRelationshipShipmentAscomMeltarixPortalAndroidMailTrackandtraceDatabaseEntitiesTablesShipmentWithTracking`(_connection, _resultMapKey)
                val _result: MutableList<GenericOrderWithShipmentsAndTracking> = mutableListOf()
                // Unlike the single-order query, this pass builds an item for every row. The list
                // order follows the order in which SQLite returns the rows.
                while (_stmt.step()) {
                    val _item: GenericOrderWithShipmentsAndTracking
                    val _tmpOrderId: String
                    _tmpOrderId = _stmt.getText(_columnIndexOfGenericOrderId)
                    val _tmpAccountUid: String
                    _tmpAccountUid = _stmt.getText(_columnIndexOfAccountUid)
                    val _tmpSource: String
                    _tmpSource = _stmt.getText(_columnIndexOfSource)
                    val _tmpCreationTime: Date
                    val _tmp: Long?
                    if (_stmt.isNull(_columnIndexOfCreationTime)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfCreationTime)
                    }
                    val _tmp_1: Date? = __roomConverters.fromTimestamp(_tmp)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    } else {
                        _tmpCreationTime = _tmp_1
                    }
                    val _tmpModificationTime: Date
                    val _tmp_2: Long?
                    if (_stmt.isNull(_columnIndexOfModificationTime)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_columnIndexOfModificationTime)
                    }
                    val _tmp_3: Date? = __roomConverters.fromTimestamp(_tmp_2)
                    if (_tmp_3 == null) {
                        error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    } else {
                        _tmpModificationTime = _tmp_3
                    }
                    val _tmpDescription: String
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    val _tmpUnreadMailCounts: Int
                    _tmpUnreadMailCounts = _stmt.getLong(_columnIndexOfUnreadMailCounts).toInt()
                    val _tmpBrandAvatarUri: String?
                    if (_stmt.isNull(_columnIndexOfBrandAvatarUri)) {
                        _tmpBrandAvatarUri = null
                    } else {
                        _tmpBrandAvatarUri = _stmt.getText(_columnIndexOfBrandAvatarUri)
                    }
                    val _tmpSealUri: String?
                    if (_stmt.isNull(_columnIndexOfSealUri)) {
                        _tmpSealUri = null
                    } else {
                        _tmpSealUri = _stmt.getText(_columnIndexOfSealUri)
                    }
                    val _tmpIsTrustedSender: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfIsTrustedSender).toInt()
                    _tmpIsTrustedSender = _tmp_4 != 0
                    val _tmpMailUids: List<String>
                    _tmpMailUids = __roomConverters.fromStringToList(_stmt.getText(_columnIndexOfMailUids))
                    val _tmpShipmentIds: List<String>
                    _tmpShipmentIds = __roomConverters.fromStringToList(_stmt.getText(_columnIndexOfShipmentIds))
                    val _tmpGenericOrderEntity: GenericOrderEntity
                    _tmpGenericOrderEntity = GenericOrderEntity(_tmpOrderId, _tmpAccountUid, _tmpSource, _tmpCreationTime, _tmpModificationTime, _tmpDescription, _tmpUnreadMailCounts, _tmpBrandAvatarUri, _tmpSealUri, _tmpIsTrustedSender, _tmpMailUids, _tmpShipmentIds)
                    val _tmpShipments: List<ShipmentWithTracking>
                    // The same list instance from the map is placed into the item. The lookup
                    // cannot fail, because the first pass inserted every id.
                    _tmpShipments = _resultMapKey.getValue(_stmt.getText(_columnIndexOfGenericOrderId))
                    _item = GenericOrderWithShipmentsAndTracking(_tmpGenericOrderEntity, _tmpShipments)
                    _result.add(_item)
                }
                // When nothing matches, the emitted value is an empty list rather than null.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * This blocking, read-only query searches all accounts, since there is no accountUid filter.
     * It returns bare entities with no shipments loaded, using the same substring LIKE match as
     * the Flow query.
     */
    public override fun getGenericOrdersByMailUid(mailUid: String): List<GenericOrderEntity> =
        performBlocking(this.__db, true, false) { _connection ->
            val _sql: String = "SELECT * FROM GenericOrder WHERE mailUids LIKE '%' || ? || '%'"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, mailUid)
                val _columnIndexOfGenericOrderId: Int = getColumnIndexOrThrow(_stmt, "genericOrderId")
                val _columnIndexOfAccountUid: Int = getColumnIndexOrThrow(_stmt, "accountUid")
                val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
                val _columnIndexOfCreationTime: Int = getColumnIndexOrThrow(_stmt, "creationTime")
                val _columnIndexOfModificationTime: Int = getColumnIndexOrThrow(_stmt, "modificationTime")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfUnreadMailCounts: Int = getColumnIndexOrThrow(_stmt, "unreadMailCounts")
                val _columnIndexOfBrandAvatarUri: Int = getColumnIndexOrThrow(_stmt, "brandAvatarUri")
                val _columnIndexOfSealUri: Int = getColumnIndexOrThrow(_stmt, "sealUri")
                val _columnIndexOfIsTrustedSender: Int = getColumnIndexOrThrow(_stmt, "isTrustedSender")
                val _columnIndexOfMailUids: Int = getColumnIndexOrThrow(_stmt, "mailUids")
                val _columnIndexOfShipmentIds: Int = getColumnIndexOrThrow(_stmt, "shipmentIds")
                val _result: MutableList<GenericOrderEntity> = mutableListOf()
                // There is a single pass here because no relation map has to be filled before
                // building entities.
                while (_stmt.step()) {
                    val _item: GenericOrderEntity
                    val _tmpOrderId: String
                    _tmpOrderId = _stmt.getText(_columnIndexOfGenericOrderId)
                    val _tmpAccountUid: String
                    _tmpAccountUid = _stmt.getText(_columnIndexOfAccountUid)
                    val _tmpSource: String
                    _tmpSource = _stmt.getText(_columnIndexOfSource)
                    val _tmpCreationTime: Date
                    val _tmp: Long?
                    if (_stmt.isNull(_columnIndexOfCreationTime)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfCreationTime)
                    }
                    val _tmp_1: Date? = __roomConverters.fromTimestamp(_tmp)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    } else {
                        _tmpCreationTime = _tmp_1
                    }
                    val _tmpModificationTime: Date
                    val _tmp_2: Long?
                    if (_stmt.isNull(_columnIndexOfModificationTime)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_columnIndexOfModificationTime)
                    }
                    val _tmp_3: Date? = __roomConverters.fromTimestamp(_tmp_2)
                    if (_tmp_3 == null) {
                        error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    } else {
                        _tmpModificationTime = _tmp_3
                    }
                    val _tmpDescription: String
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    val _tmpUnreadMailCounts: Int
                    _tmpUnreadMailCounts = _stmt.getLong(_columnIndexOfUnreadMailCounts).toInt()
                    val _tmpBrandAvatarUri: String?
                    if (_stmt.isNull(_columnIndexOfBrandAvatarUri)) {
                        _tmpBrandAvatarUri = null
                    } else {
                        _tmpBrandAvatarUri = _stmt.getText(_columnIndexOfBrandAvatarUri)
                    }
                    val _tmpSealUri: String?
                    if (_stmt.isNull(_columnIndexOfSealUri)) {
                        _tmpSealUri = null
                    } else {
                        _tmpSealUri = _stmt.getText(_columnIndexOfSealUri)
                    }
                    val _tmpIsTrustedSender: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfIsTrustedSender).toInt()
                    _tmpIsTrustedSender = _tmp_4 != 0
                    val _tmpMailUids: List<String>
                    _tmpMailUids = __roomConverters.fromStringToList(_stmt.getText(_columnIndexOfMailUids))
                    val _tmpShipmentIds: List<String>
                    _tmpShipmentIds = __roomConverters.fromStringToList(_stmt.getText(_columnIndexOfShipmentIds))
                    // Entities are built with positional constructor arguments. If the order of
                    // GenericOrderEntity's parameters changes, this call must change with it.
                    _item = GenericOrderEntity(_tmpOrderId, _tmpAccountUid, _tmpSource, _tmpCreationTime, _tmpModificationTime, _tmpDescription, _tmpUnreadMailCounts, _tmpBrandAvatarUri, _tmpSealUri, _tmpIsTrustedSender, _tmpMailUids, _tmpShipmentIds)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }

    /**
     * handleMultiple runs the UPDATE once for each entity, all inside one write transaction. If
     * any entity triggers an abort, the exception propagates and the transaction rolls back the
     * updates already made.
     */
    public override fun update(entities: ArrayList<GenericOrderEntity>) {
        performBlocking(this.__db, false, true) { _connection ->
            __updateAdapterOfGenericOrderEntity.handleMultiple(_connection, entities)
        }
    }

    /**
     * Changes only the count column of a single row. Other columns and rows stay as they are, and
     * an unknown id updates nothing.
     */
    public override fun updateUnreadCount(unreadMailCounts: Int, genericOrderId: String) {
        performBlocking(this.__db, false, true) { _connection ->
            val _sql: String = "UPDATE GenericOrder SET unreadMailCounts = ? WHERE genericOrderId = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The count is bound first because its placeholder comes first in the SQL. The id
                // is bound second.
                _stmt.bindLong(_argIndex, unreadMailCounts.toLong())
                _argIndex = 2
                _stmt.bindText(_argIndex, genericOrderId)
                // One step executes the UPDATE. It produces no rows, so its return value is not
                // checked.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Despite the name, this removes only the rows that carry this accountUid. Orders of other
     * accounts remain.
     */
    public override fun deleteAll(accountUid: String) {
        performBlocking(this.__db, false, true) { _connection ->
            val _sql: String = "DELETE FROM GenericOrder WHERE accountUid = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, accountUid)
                // One step runs the DELETE. Matching zero rows is not treated as an error.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * This blocking, read-only lookup by id returns the plain entity without relations, or null
     * when no row matches.
     */
    public override fun getGenericOrderById(genericOrderId: String): GenericOrderEntity? = performBlocking(this.__db, true, false) { _connection ->
        val _sql: String = "SELECT * FROM GenericOrder WHERE genericOrderId = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, genericOrderId)
            val _columnIndexOfGenericOrderId: Int = getColumnIndexOrThrow(_stmt, "genericOrderId")
            val _columnIndexOfAccountUid: Int = getColumnIndexOrThrow(_stmt, "accountUid")
            val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
            val _columnIndexOfCreationTime: Int = getColumnIndexOrThrow(_stmt, "creationTime")
            val _columnIndexOfModificationTime: Int = getColumnIndexOrThrow(_stmt, "modificationTime")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfUnreadMailCounts: Int = getColumnIndexOrThrow(_stmt, "unreadMailCounts")
            val _columnIndexOfBrandAvatarUri: Int = getColumnIndexOrThrow(_stmt, "brandAvatarUri")
            val _columnIndexOfSealUri: Int = getColumnIndexOrThrow(_stmt, "sealUri")
            val _columnIndexOfIsTrustedSender: Int = getColumnIndexOrThrow(_stmt, "isTrustedSender")
            val _columnIndexOfMailUids: Int = getColumnIndexOrThrow(_stmt, "mailUids")
            val _columnIndexOfShipmentIds: Int = getColumnIndexOrThrow(_stmt, "shipmentIds")
            val _result: GenericOrderEntity?
            if (_stmt.step()) {
                val _tmpOrderId: String
                _tmpOrderId = _stmt.getText(_columnIndexOfGenericOrderId)
                val _tmpAccountUid: String
                _tmpAccountUid = _stmt.getText(_columnIndexOfAccountUid)
                val _tmpSource: String
                _tmpSource = _stmt.getText(_columnIndexOfSource)
                val _tmpCreationTime: Date
                val _tmp: Long?
                if (_stmt.isNull(_columnIndexOfCreationTime)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getLong(_columnIndexOfCreationTime)
                }
                val _tmp_1: Date? = __roomConverters.fromTimestamp(_tmp)
                if (_tmp_1 == null) {
                    error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                } else {
                    _tmpCreationTime = _tmp_1
                }
                val _tmpModificationTime: Date
                val _tmp_2: Long?
                if (_stmt.isNull(_columnIndexOfModificationTime)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getLong(_columnIndexOfModificationTime)
                }
                val _tmp_3: Date? = __roomConverters.fromTimestamp(_tmp_2)
                if (_tmp_3 == null) {
                    error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                } else {
                    _tmpModificationTime = _tmp_3
                }
                val _tmpDescription: String
                _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                val _tmpUnreadMailCounts: Int
                _tmpUnreadMailCounts = _stmt.getLong(_columnIndexOfUnreadMailCounts).toInt()
                val _tmpBrandAvatarUri: String?
                if (_stmt.isNull(_columnIndexOfBrandAvatarUri)) {
                    _tmpBrandAvatarUri = null
                } else {
                    _tmpBrandAvatarUri = _stmt.getText(_columnIndexOfBrandAvatarUri)
                }
                val _tmpSealUri: String?
                if (_stmt.isNull(_columnIndexOfSealUri)) {
                    _tmpSealUri = null
                } else {
                    _tmpSealUri = _stmt.getText(_columnIndexOfSealUri)
                }
                val _tmpIsTrustedSender: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfIsTrustedSender).toInt()
                _tmpIsTrustedSender = _tmp_4 != 0
                val _tmpMailUids: List<String>
                _tmpMailUids = __roomConverters.fromStringToList(_stmt.getText(_columnIndexOfMailUids))
                val _tmpShipmentIds: List<String>
                _tmpShipmentIds = __roomConverters.fromStringToList(_stmt.getText(_columnIndexOfShipmentIds))
                _result = GenericOrderEntity(_tmpOrderId, _tmpAccountUid, _tmpSource, _tmpCreationTime, _tmpModificationTime, _tmpDescription, _tmpUnreadMailCounts, _tmpBrandAvatarUri, _tmpSealUri, _tmpIsTrustedSender, _tmpMailUids, _tmpShipmentIds)
            } else {
                _result = null
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Fills each shipment id's list in the map with its Tracking rows. It is reached only from the
     * ShipmentWithTracking helper, after that helper has collected the shipment ids.
     */
    private fun `__fetchRelationshipTrackingAscomMeltarixPortalAndroidMailTrackandtraceDatabaseEntitiesTablesTrackingEntity`(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<TrackingEntity>>) {
        // An empty map issues no query at all, so an IN clause with no placeholders is never
        // built.
        if (_map.isNotEmpty()) {
            // More than 999 keys would exceed SQLite's long-standing default limit of bound
            // parameters per statement. The map is therefore split into smaller maps and this
            // function runs once per part, so 2500 keys take at least three queries.
            if (_map.size > 999) {
                recursiveFetchArrayMap(_map, true) { `_tmpMap` ->
                    `__fetchRelationshipTrackingAscomMeltarixPortalAndroidMailTrackandtraceDatabaseEntitiesTablesTrackingEntity`(_connection, `_tmpMap`)
                }
                // Returning here ensures the unsplit query below is never built for the oversized
                // map.
                return
            }
            val _stringBuilder: StringBuilder = StringBuilder()
            // The columns are listed explicitly so their positions are fixed. That lets the
            // indexes below be constants instead of name lookups.
            _stringBuilder.append("SELECT `id`,`shipmentId`,`carrier`,`trackingId`,`timestamp`,`country`,`location`,`carrierMessage`,`commonMessage`,`trackingState`,`trackingStateDetailed`,`estimatedDeliveryDate`,`estimatedDeliveryTimeFrom`,`estimatedDeliveryTimeTo` FROM `Tracking` WHERE `shipmentId` IN (")
            val _inputSize: Int = _map.size
            // One ? is written per key, separated by commas, so three keys yield ?,?,? inside the
            // parentheses.
            appendPlaceholders(_stringBuilder, _inputSize)
            _stringBuilder.append(")")
            val _sql: String = _stringBuilder.toString()
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            var _argIndex: Int = 1
            // Keys are bound in the map's iteration order to placeholders 1 through n. That order
            // does not affect the result, because rows are routed by their key column.
            for (item in _map.keys) {
                _stmt.bindText(_argIndex, item)
                _argIndex++
            }
            try {
                // The key column is found by name. A result of -1 means the column is absent, and
                // the function returns with every list still empty.
                val _itemKeyIndex: Int = getColumnIndex(_stmt, "shipmentId")
                if (_itemKeyIndex == -1) {
                    return
                }
                // These constants mirror the positions in the SELECT list above, from id at 0 to
                // estimatedDeliveryTimeTo at 13.
                val _columnIndexOfId: Int = 0
                val _columnIndexOfShipmentId: Int = 1
                val _columnIndexOfCarrier: Int = 2
                val _columnIndexOfTrackingId: Int = 3
                val _columnIndexOfTimestamp: Int = 4
                val _columnIndexOfCountry: Int = 5
                val _columnIndexOfLocation: Int = 6
                val _columnIndexOfCarrierMessage: Int = 7
                val _columnIndexOfCommonMessage: Int = 8
                val _columnIndexOfTrackingState: Int = 9
                val _columnIndexOfTrackingStateDetailed: Int = 10
                val _columnIndexOfEstimatedDeliveryDate: Int = 11
                val _columnIndexOfEstimatedDeliveryTimeFrom: Int = 12
                val _columnIndexOfEstimatedDeliveryTimeTo: Int = 13
                while (_stmt.step()) {
                    val _tmpKey: String
                    _tmpKey = _stmt.getText(_itemKeyIndex)
                    // A row whose key is not in the map is skipped instead of creating a new list.
                    val _tmpRelation: MutableList<TrackingEntity>? = _map[_tmpKey]
                    if (_tmpRelation != null) {
                        val _item_1: TrackingEntity
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpShipmentId: String
                        _tmpShipmentId = _stmt.getText(_columnIndexOfShipmentId)
                        val _tmpCarrier: String?
                        if (_stmt.isNull(_columnIndexOfCarrier)) {
                            _tmpCarrier = null
                        } else {
                            _tmpCarrier = _stmt.getText(_columnIndexOfCarrier)
                        }
                        val _tmpTrackingId: String?
                        if (_stmt.isNull(_columnIndexOfTrackingId)) {
                            _tmpTrackingId = null
                        } else {
                            _tmpTrackingId = _stmt.getText(_columnIndexOfTrackingId)
                        }
                        // Unlike the order dates, a NULL timestamp here stays null in the entity
                        // rather than raising an error. The same applies to the three delivery
                        // estimate dates.
                        val _tmpTimestamp: Date?
                        val _tmp: Long?
                        if (_stmt.isNull(_columnIndexOfTimestamp)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(_columnIndexOfTimestamp)
                        }
                        _tmpTimestamp = __roomConverters.fromTimestamp(_tmp)
                        val _tmpCountry: String?
                        if (_stmt.isNull(_columnIndexOfCountry)) {
                            _tmpCountry = null
                        } else {
                            _tmpCountry = _stmt.getText(_columnIndexOfCountry)
                        }
                        val _tmpLocation: String?
                        if (_stmt.isNull(_columnIndexOfLocation)) {
                            _tmpLocation = null
                        } else {
                            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
                        }
                        val _tmpCarrierMessage: String?
                        if (_stmt.isNull(_columnIndexOfCarrierMessage)) {
                            _tmpCarrierMessage = null
                        } else {
                            _tmpCarrierMessage = _stmt.getText(_columnIndexOfCarrierMessage)
                        }
                        val _tmpCommonMessage: String?
                        if (_stmt.isNull(_columnIndexOfCommonMessage)) {
                            _tmpCommonMessage = null
                        } else {
                            _tmpCommonMessage = _stmt.getText(_columnIndexOfCommonMessage)
                        }
                        val _tmpTrackingState: String?
                        if (_stmt.isNull(_columnIndexOfTrackingState)) {
                            _tmpTrackingState = null
                        } else {
                            _tmpTrackingState = _stmt.getText(_columnIndexOfTrackingState)
                        }
                        val _tmpTrackingStateDetailed: String?
                        if (_stmt.isNull(_columnIndexOfTrackingStateDetailed)) {
                            _tmpTrackingStateDetailed = null
                        } else {
                            _tmpTrackingStateDetailed = _stmt.getText(_columnIndexOfTrackingStateDetailed)
                        }
                        val _tmpEstimatedDeliveryDate: Date?
                        val _tmp_1: Long?
                        if (_stmt.isNull(_columnIndexOfEstimatedDeliveryDate)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getLong(_columnIndexOfEstimatedDeliveryDate)
                        }
                        _tmpEstimatedDeliveryDate = __roomConverters.fromTimestamp(_tmp_1)
                        val _tmpEstimatedDeliveryTimeFrom: Date?
                        val _tmp_2: Long?
                        if (_stmt.isNull(_columnIndexOfEstimatedDeliveryTimeFrom)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getLong(_columnIndexOfEstimatedDeliveryTimeFrom)
                        }
                        _tmpEstimatedDeliveryTimeFrom = __roomConverters.fromTimestamp(_tmp_2)
                        val _tmpEstimatedDeliveryTimeTo: Date?
                        val _tmp_3: Long?
                        if (_stmt.isNull(_columnIndexOfEstimatedDeliveryTimeTo)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _stmt.getLong(_columnIndexOfEstimatedDeliveryTimeTo)
                        }
                        _tmpEstimatedDeliveryTimeTo = __roomConverters.fromTimestamp(_tmp_3)
                        _item_1 = TrackingEntity(_tmpId, _tmpShipmentId, _tmpCarrier, _tmpTrackingId, _tmpTimestamp, _tmpCountry, _tmpLocation, _tmpCarrierMessage, _tmpCommonMessage, _tmpTrackingState, _tmpTrackingStateDetailed, _tmpEstimatedDeliveryDate, _tmpEstimatedDeliveryTimeFrom, _tmpEstimatedDeliveryTimeTo)
                        // Rows are appended in the order SQLite returns them. The query has no
                        // ORDER BY, so the list order is whatever the database yields.
                        _tmpRelation.add(_item_1)
                    }
                }
            } finally {
                // Reached both after normal completion and after a throw, so the statement is
                // always closed.
                _stmt.close()
            }
        }
    }

    /**
     * Fills each order id's list with the ShipmentEntity rows linked to it through
     * GenericOrderShipmentCrossRef. Callers must have created an empty list for every id
     * beforehand.
     */
    private fun `__fetchRelationshipShipmentAscomMeltarixPortalAndroidMailTrackandtraceDatabaseEntitiesTablesShipmentEntity`(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<ShipmentEntity>>) {
        if (_map.isNotEmpty()) {
            if (_map.size > 999) {
                recursiveFetchArrayMap(_map, true) { `_tmpMap` ->
                    `__fetchRelationshipShipmentAscomMeltarixPortalAndroidMailTrackandtraceDatabaseEntitiesTablesShipmentEntity`(_connection, `_tmpMap`)
                }
                return
            }
            val _stringBuilder: StringBuilder = StringBuilder()
            // The junction's genericOrderId is selected as a fifteenth column so that each joined
            // row can be routed back to its order. A shipment linked to two requested orders comes
            // back twice and lands in both lists.
            _stringBuilder.append("SELECT `Shipment`.`shipmentId` AS `shipmentId`,`Shipment`.`accountUid` AS `accountUid`,`Shipment`.`carrier` AS `carrier`,`Shipment`.`trackingId` AS `trackingId`,`Shipment`.`trackingState` AS `trackingState`,`Shipment`.`trackingStateDetailed` AS `trackingStateDetailed`,`Shipment`.`trackingMessageShort` AS `trackingMessageShort`,`Shipment`.`trackingMessageCarrier` AS `trackingMessageCarrier`,`Shipment`.`description` AS `description`,`Shipment`.`manualStateChange` AS `manualStateChange`,`Shipment`.`carrierSupported` AS `carrierSupported`,`Shipment`.`trackingGenericUrl` AS `trackingGenericUrl`,`Shipment`.`trackingCustomUrl` AS `trackingCustomUrl`,`Shipment`.`modificationTime` AS `modificationTime`,_junction.`genericOrderId` FROM `GenericOrderShipmentCrossRef` AS _junction INNER JOIN `Shipment` ON (_junction.`shipmentId` = `Shipment`.`shipmentId`) WHERE _junction.`genericOrderId` IN (")
            val _inputSize: Int = _map.size
            appendPlaceholders(_stringBuilder, _inputSize)
            _stringBuilder.append(")")
            val _sql: String = _stringBuilder.toString()
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            var _argIndex: Int = 1
            for (item in _map.keys) {
                _stmt.bindText(_argIndex, item)
                _argIndex++
            }
            try {
                // _junction.genericOrderId
                val _itemKeyIndex: Int = 14
                // Positions 0 to 13 follow the aliased Shipment columns in order, and position 14
                // holds the routing key. Editing the SQL means updating these constants to match.
                val _columnIndexOfShipmentId: Int = 0
                val _columnIndexOfAccountUid: Int = 1
                val _columnIndexOfCarrier: Int = 2
                val _columnIndexOfTrackingId: Int = 3
                val _columnIndexOfTrackingState: Int = 4
                val _columnIndexOfTrackingStateDetailed: Int = 5
                val _columnIndexOfTrackingMessageShort: Int = 6
                val _columnIndexOfTrackingMessageCarrier: Int = 7
                val _columnIndexOfDescription: Int = 8
                val _columnIndexOfManualStateChange: Int = 9
                val _columnIndexOfCarrierSupported: Int = 10
                val _columnIndexOfTrackingGenericUrl: Int = 11
                val _columnIndexOfTrackingCustomUrl: Int = 12
                val _columnIndexOfModificationTime: Int = 13
                while (_stmt.step()) {
                    val _tmpKey: String
                    _tmpKey = _stmt.getText(_itemKeyIndex)
                    // This is a lookup by order id, not shipment id. The same shipment row content
                    // can therefore be added to several orders' lists.
                    val _tmpRelation: MutableList<ShipmentEntity>? = _map[_tmpKey]
                    if (_tmpRelation != null) {
                        val _item_1: ShipmentEntity
                        val _tmpShipmentId: String
                        _tmpShipmentId = _stmt.getText(_columnIndexOfShipmentId)
                        val _tmpAccountUid: String
                        _tmpAccountUid = _stmt.getText(_columnIndexOfAccountUid)
                        val _tmpCarrier: String?
                        if (_stmt.isNull(_columnIndexOfCarrier)) {
                            _tmpCarrier = null
                        } else {
                            _tmpCarrier = _stmt.getText(_columnIndexOfCarrier)
                        }
                        val _tmpTrackingId: String?
                        if (_stmt.isNull(_columnIndexOfTrackingId)) {
                            _tmpTrackingId = null
                        } else {
                            _tmpTrackingId = _stmt.getText(_columnIndexOfTrackingId)
                        }
                        val _tmpTrackingState: String?
                        if (_stmt.isNull(_columnIndexOfTrackingState)) {
                            _tmpTrackingState = null
                        } else {
                            _tmpTrackingState = _stmt.getText(_columnIndexOfTrackingState)
                        }
                        val _tmpTrackingStateDetailed: String?
                        if (_stmt.isNull(_columnIndexOfTrackingStateDetailed)) {
                            _tmpTrackingStateDetailed = null
                        } else {
                            _tmpTrackingStateDetailed = _stmt.getText(_columnIndexOfTrackingStateDetailed)
                        }
                        val _tmpTrackingMessageShort: String?
                        if (_stmt.isNull(_columnIndexOfTrackingMessageShort)) {
                            _tmpTrackingMessageShort = null
                        } else {
                            _tmpTrackingMessageShort = _stmt.getText(_columnIndexOfTrackingMessageShort)
                        }
                        val _tmpTrackingMessageCarrier: String?
                        if (_stmt.isNull(_columnIndexOfTrackingMessageCarrier)) {
                            _tmpTrackingMessageCarrier = null
                        } else {
                            _tmpTrackingMessageCarrier = _stmt.getText(_columnIndexOfTrackingMessageCarrier)
                        }
                        val _tmpDescription: String?
                        if (_stmt.isNull(_columnIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                        }
                        // manualStateChange and carrierSupported are stored as integers and read
                        // as true for any non-zero value.
                        val _tmpManualStateChange: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfManualStateChange).toInt()
                        _tmpManualStateChange = _tmp != 0
                        val _tmpCarrierSupported: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfCarrierSupported).toInt()
                        _tmpCarrierSupported = _tmp_1 != 0
                        val _tmpTrackingGenericUrl: String?
                        if (_stmt.isNull(_columnIndexOfTrackingGenericUrl)) {
                            _tmpTrackingGenericUrl = null
                        } else {
                            _tmpTrackingGenericUrl = _stmt.getText(_columnIndexOfTrackingGenericUrl)
                        }
                        val _tmpTrackingCustomUrl: String?
                        if (_stmt.isNull(_columnIndexOfTrackingCustomUrl)) {
                            _tmpTrackingCustomUrl = null
                        } else {
                            _tmpTrackingCustomUrl = _stmt.getText(_columnIndexOfTrackingCustomUrl)
                        }
                        val _tmpModificationTime: Date
                        val _tmp_2: Long?
                        if (_stmt.isNull(_columnIndexOfModificationTime)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getLong(_columnIndexOfModificationTime)
                        }
                        // A shipment's modificationTime is required. A null conversion result
                        // throws, which aborts the whole fetch and fails the caller's query.
                        val _tmp_3: Date? = __roomConverters.fromTimestamp(_tmp_2)
                        if (_tmp_3 == null) {
                            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                        } else {
                            _tmpModificationTime = _tmp_3
                        }
                        _item_1 = ShipmentEntity(_tmpShipmentId, _tmpAccountUid, _tmpCarrier, _tmpTrackingId, _tmpTrackingState, _tmpTrackingStateDetailed, _tmpTrackingMessageShort, _tmpTrackingMessageCarrier, _tmpDescription, _tmpManualStateChange, _tmpCarrierSupported, _tmpTrackingGenericUrl, _tmpTrackingCustomUrl, _tmpModificationTime)
                        _tmpRelation.add(_item_1)
                    }
                }
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Does the same join as the shipment helper, but first loads the Tracking rows for every
     * shipment in the batch. It then wraps each shipment with its tracking list.
     */
    private fun `__fetchRelationshipShipmentAscomMeltarixPortalAndroidMailTrackandtraceDatabaseEntitiesTablesShipmentWithTracking`(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<ShipmentWithTracking>>) {
        if (_map.isNotEmpty()) {
            if (_map.size > 999) {
                recursiveFetchArrayMap(_map, true) { `_tmpMap` ->
                    `__fetchRelationshipShipmentAscomMeltarixPortalAndroidMailTrackandtraceDatabaseEntitiesTablesShipmentWithTracking`(_connection, `_tmpMap`)
                }
                return
            }
            val _stringBuilder: StringBuilder = StringBuilder()
            // This SQL is identical to the plain shipment helper's, so the column constants below
            // have the same values.
            _stringBuilder.append("SELECT `Shipment`.`shipmentId` AS `shipmentId`,`Shipment`.`accountUid` AS `accountUid`,`Shipment`.`carrier` AS `carrier`,`Shipment`.`trackingId` AS `trackingId`,`Shipment`.`trackingState` AS `trackingState`,`Shipment`.`trackingStateDetailed` AS `trackingStateDetailed`,`Shipment`.`trackingMessageShort` AS `trackingMessageShort`,`Shipment`.`trackingMessageCarrier` AS `trackingMessageCarrier`,`Shipment`.`description` AS `description`,`Shipment`.`manualStateChange` AS `manualStateChange`,`Shipment`.`carrierSupported` AS `carrierSupported`,`Shipment`.`trackingGenericUrl` AS `trackingGenericUrl`,`Shipment`.`trackingCustomUrl` AS `trackingCustomUrl`,`Shipment`.`modificationTime` AS `modificationTime`,_junction.`genericOrderId` FROM `GenericOrderShipmentCrossRef` AS _junction INNER JOIN `Shipment` ON (_junction.`shipmentId` = `Shipment`.`shipmentId`) WHERE _junction.`genericOrderId` IN (")
            val _inputSize: Int = _map.size
            appendPlaceholders(_stringBuilder, _inputSize)
            _stringBuilder.append(")")
            val _sql: String = _stringBuilder.toString()
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            var _argIndex: Int = 1
            for (item in _map.keys) {
                _stmt.bindText(_argIndex, item)
                _argIndex++
            }
            try {
                // _junction.genericOrderId
                val _itemKeyIndex: Int = 14
                val _columnIndexOfShipmentId: Int = 0
                val _columnIndexOfAccountUid: Int = 1
                val _columnIndexOfCarrier: Int = 2
                val _columnIndexOfTrackingId: Int = 3
                val _columnIndexOfTrackingState: Int = 4
                val _columnIndexOfTrackingStateDetailed: Int = 5
                val _columnIndexOfTrackingMessageShort: Int = 6
                val _columnIndexOfTrackingMessageCarrier: Int = 7
                val _columnIndexOfDescription: Int = 8
                val _columnIndexOfManualStateChange: Int = 9
                val _columnIndexOfCarrierSupported: Int = 10
                val _columnIndexOfTrackingGenericUrl: Int = 11
                val _columnIndexOfTrackingCustomUrl: Int = 12
                val _columnIndexOfModificationTime: Int = 13
                // Keyed by shipmentId, this map gathers tracking lists for every shipment in the
                // batch before any ShipmentWithTracking is built.
                val _collectionTrackingEntity: ArrayMap<String, MutableList<TrackingEntity>> = ArrayMap()
                // The first pass collects shipment ids, not order ids. These become the keys for
                // the tracking query.
                while (_stmt.step()) {
                    val _tmpKey: String
                    _tmpKey = _stmt.getText(_columnIndexOfShipmentId)
                    // A shipment linked to several orders appears on several rows but gets only
                    // one list here. Every ShipmentWithTracking for that shipment therefore shares
                    // the same list instance.
                    if (!_collectionTrackingEntity.containsKey(_tmpKey)) {
                        _collectionTrackingEntity.put(_tmpKey, mutableListOf())
                    }
                }
                // The statement is rewound so the building pass sees the joined rows again after
                // the tracking query has run on the same connection.
                _stmt.reset()
                // Tracking rows are fetched for all collected shipments at once, split into
                // batches of at most 999 by that helper when needed.
                `__fetchRelationshipTrackingAscomMeltarixPortalAndroidMailTrackandtraceDatabaseEntitiesTablesTrackingEntity`(_connection, _collectionTrackingEntity)
                while (_stmt.step()) {
                    val _tmpKey_1: String
                    // The order id at position 14 decides which caller list receives the item.
                    _tmpKey_1 = _stmt.getText(_itemKeyIndex)
                    val _tmpRelation: MutableList<ShipmentWithTracking>? = _map[_tmpKey_1]
                    if (_tmpRelation != null) {
                        val _item_1: ShipmentWithTracking
                        val _tmpShipment: ShipmentEntity
                        val _tmpShipmentId: String
                        _tmpShipmentId = _stmt.getText(_columnIndexOfShipmentId)
                        val _tmpAccountUid: String
                        _tmpAccountUid = _stmt.getText(_columnIndexOfAccountUid)
                        val _tmpCarrier: String?
                        if (_stmt.isNull(_columnIndexOfCarrier)) {
                            _tmpCarrier = null
                        } else {
                            _tmpCarrier = _stmt.getText(_columnIndexOfCarrier)
                        }
                        val _tmpTrackingId: String?
                        if (_stmt.isNull(_columnIndexOfTrackingId)) {
                            _tmpTrackingId = null
                        } else {
                            _tmpTrackingId = _stmt.getText(_columnIndexOfTrackingId)
                        }
                        val _tmpTrackingState: String?
                        if (_stmt.isNull(_columnIndexOfTrackingState)) {
                            _tmpTrackingState = null
                        } else {
                            _tmpTrackingState = _stmt.getText(_columnIndexOfTrackingState)
                        }
                        val _tmpTrackingStateDetailed: String?
                        if (_stmt.isNull(_columnIndexOfTrackingStateDetailed)) {
                            _tmpTrackingStateDetailed = null
                        } else {
                            _tmpTrackingStateDetailed = _stmt.getText(_columnIndexOfTrackingStateDetailed)
                        }
                        val _tmpTrackingMessageShort: String?
                        if (_stmt.isNull(_columnIndexOfTrackingMessageShort)) {
                            _tmpTrackingMessageShort = null
                        } else {
                            _tmpTrackingMessageShort = _stmt.getText(_columnIndexOfTrackingMessageShort)
                        }
                        val _tmpTrackingMessageCarrier: String?
                        if (_stmt.isNull(_columnIndexOfTrackingMessageCarrier)) {
                            _tmpTrackingMessageCarrier = null
                        } else {
                            _tmpTrackingMessageCarrier = _stmt.getText(_columnIndexOfTrackingMessageCarrier)
                        }
                        val _tmpDescription: String?
                        if (_stmt.isNull(_columnIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                        }
                        val _tmpManualStateChange: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfManualStateChange).toInt()
                        _tmpManualStateChange = _tmp != 0
                        val _tmpCarrierSupported: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfCarrierSupported).toInt()
                        _tmpCarrierSupported = _tmp_1 != 0
                        val _tmpTrackingGenericUrl: String?
                        if (_stmt.isNull(_columnIndexOfTrackingGenericUrl)) {
                            _tmpTrackingGenericUrl = null
                        } else {
                            _tmpTrackingGenericUrl = _stmt.getText(_columnIndexOfTrackingGenericUrl)
                        }
                        val _tmpTrackingCustomUrl: String?
                        if (_stmt.isNull(_columnIndexOfTrackingCustomUrl)) {
                            _tmpTrackingCustomUrl = null
                        } else {
                            _tmpTrackingCustomUrl = _stmt.getText(_columnIndexOfTrackingCustomUrl)
                        }
                        val _tmpModificationTime: Date
                        val _tmp_2: Long?
                        if (_stmt.isNull(_columnIndexOfModificationTime)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getLong(_columnIndexOfModificationTime)
                        }
                        val _tmp_3: Date? = __roomConverters.fromTimestamp(_tmp_2)
                        if (_tmp_3 == null) {
                            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                        } else {
                            _tmpModificationTime = _tmp_3
                        }
                        _tmpShipment = ShipmentEntity(_tmpShipmentId, _tmpAccountUid, _tmpCarrier, _tmpTrackingId, _tmpTrackingState, _tmpTrackingStateDetailed, _tmpTrackingMessageShort, _tmpTrackingMessageCarrier, _tmpDescription, _tmpManualStateChange, _tmpCarrierSupported, _tmpTrackingGenericUrl, _tmpTrackingCustomUrl, _tmpModificationTime)
                        val _tmpTrackingEntityCollection: MutableList<TrackingEntity>
                        // getValue always finds the shipment id, because the first pass added
                        // every id seen. The result is an empty list for a shipment without
                        // tracking rows.
                        _tmpTrackingEntityCollection = _collectionTrackingEntity.getValue(_stmt.getText(_columnIndexOfShipmentId))
                        _item_1 = ShipmentWithTracking(_tmpShipment, _tmpTrackingEntityCollection)
                        // Each item goes into its order's list in row order. The item carries the
                        // shared tracking list rather than a copy.
                        _tmpRelation.add(_item_1)
                    }
                }
            } finally {
                // The finally block closes the statement even if the nested tracking fetch or a
                // date conversion throws.
                _stmt.close()
            }
        }
    }
}
