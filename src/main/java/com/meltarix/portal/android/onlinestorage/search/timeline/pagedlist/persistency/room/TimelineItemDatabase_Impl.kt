/*
 * Sets up the Room database for timeline items. It creates, checks and drops a single table,
 * timeline_items, and hands out one DAO. Room calls the open delegate when it connects:
 * createAllTables writes the schema and the identity hash, onOpen starts change tracking, and
 * onValidateSchema compares the live table with the expected shape. The table name is repeated in
 * the invalidation tracker, dropAllTables, clearAllTables and the validation, so a rename must
 * change all of them together.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

internal class TimelineItemDatabase_Impl : TimelineItemDatabase() {
    /**
     * The DAO is built only on the first timelineItemDao() call, and later calls on this database
     * reuse that instance; Kotlin's default lazy mode guards creation across threads.
     */
    private val _timelineItemDao: Lazy<TimelineItemDao> = lazy { TimelineItemDao_Impl(this) }

    /**
     * Change tracking covers only timeline_items. The empty maps mean there are no shadow tables
     * and no views to follow.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(
        this,
        LinkedHashMap<String, String>(),
        LinkedHashMap<String, MutableSet<String>>(),
        "timeline_items",
    )

    /**
     * Schema version 2. The first hash must match the one written into room_master_table in
     * createAllTables, or Room treats the stored schema as different.
     */
    override fun createOpenDelegate(): RoomOpenDelegateMarker = object : RoomOpenDelegate(2, "df496ce9b62265cbfd66c74f40ade0ae", "723ca5c622beda164099f7a9f4b2dfcf") {
        override fun createAllTables(connection: SQLiteConnection) {
            // Only id and day are NOT NULL; every other column accepts null. onValidateSchema
            // expects exactly these columns, types and nullability.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `timeline_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `day` INTEGER NOT NULL, `resourceId` INTEGER, `name` TEXT, `mimeType` INTEGER, `eTag` TEXT, `thumbnailUri` TEXT, `creationMillis` INTEGER, `parentResourceId` INTEGER, `description` TEXT)")
            // This index must match the Index entry that onValidateSchema expects: non-unique, on
            // day, ascending.
            connection.execSQL("CREATE INDEX IF NOT EXISTS `index_timeline_items_day` ON `timeline_items` (`day`)")
            connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // Records the identity hash so that later opens can detect a schema that differs from
            // this version.
            connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'df496ce9b62265cbfd66c74f40ade0ae')")
        }

        override fun dropAllTables(connection: SQLiteConnection) {
            connection.execSQL("DROP TABLE IF EXISTS `timeline_items`")
        }

        override fun onCreate(connection: SQLiteConnection) {
        }

        override fun onOpen(connection: SQLiteConnection) {
            // Without this call, invalidation tracking is not started on the connection and
            // observers of timeline_items get no change notices.
            internalInitInvalidationTracker(connection)
        }

        override fun onPreMigrate(connection: SQLiteConnection) {
            dropFtsSyncTriggers(connection)
        }

        override fun onPostMigrate(connection: SQLiteConnection) {
        }

        override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
            val _columnsTimelineItems: MutableMap<String, TableInfo.Column> = mutableMapOf()
            // The fourth argument is the primary key position: 1 for id and 0 for every column
            // outside the key.
            _columnsTimelineItems.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsTimelineItems.put("day", TableInfo.Column("day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsTimelineItems.put("resourceId", TableInfo.Column("resourceId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsTimelineItems.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsTimelineItems.put("mimeType", TableInfo.Column("mimeType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsTimelineItems.put("eTag", TableInfo.Column("eTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsTimelineItems.put("thumbnailUri", TableInfo.Column("thumbnailUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsTimelineItems.put("creationMillis", TableInfo.Column("creationMillis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsTimelineItems.put("parentResourceId", TableInfo.Column("parentResourceId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsTimelineItems.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysTimelineItems: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            val _indicesTimelineItems: MutableSet<TableInfo.Index> = mutableSetOf()
            _indicesTimelineItems.add(TableInfo.Index("index_timeline_items_day", false, listOf("day"), listOf("ASC")))
            val _infoTimelineItems: TableInfo = TableInfo("timeline_items", _columnsTimelineItems, _foreignKeysTimelineItems, _indicesTimelineItems)
            val _existingTimelineItems: TableInfo = read(connection, "timeline_items")
            // Any difference in columns, types, nullability or indices makes validation fail. The
            // message shows both the expected and the found table.
            if (!_infoTimelineItems.equals(_existingTimelineItems)) {
                return ValidationResult(false, "timeline_items(com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room.TimelineItem).\n" +
                        " Expected:\n" + _infoTimelineItems + "\n" +
                        " Found:\n" + _existingTimelineItems)
            }
            return ValidationResult(true, null)
        }
    }

    /**
     * No auto-migrations are declared, so only explicit Migration objects can move between
     * versions.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        // The DAO needs no type converters.
        _typeConvertersMap.put(TimelineItemDao::class, emptyList())
        return _typeConvertersMap
    }

    override fun clearAllTables() {
        // The false matches the empty foreign key set in onValidateSchema, because this table has
        // no foreign keys.
        super.performClear(false, "timeline_items")
    }

    override fun timelineItemDao(): TimelineItemDao = _timelineItemDao.value
}
