package com.meltarix.portal.ui.search.database

import androidx.room.ExperimentalRoomApi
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
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@OptIn(ExperimentalRoomApi::class)
@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class SearchSuggestionsDatabase_Impl : SearchSuggestionsDatabase() {
    private val _searchSuggestionsDao: Lazy<SearchSuggestionsDao> = lazy {
        SearchSuggestionsDao_Impl(this)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(this, shadowTablesMap, viewTables, "SearchSuggestions")
    }

    override fun createOpenDelegate(): RoomOpenDelegateMarker {
        val _openDelegate = object : RoomOpenDelegate(1, "4543e2b0a9cd1598fc915e882f88dc8c", "575feaee27496b2f3dfae89117be2acc") {
            override fun createAllTables(connection: SQLiteConnection) {
                connection.execSQL("CREATE TABLE IF NOT EXISTS `SearchSuggestions` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `queryString` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `suggestionType` INTEGER NOT NULL)")
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SearchSuggestions_queryString` ON `SearchSuggestions` (`queryString`)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4543e2b0a9cd1598fc915e882f88dc8c')")
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `SearchSuggestions`")
            }

            override fun onCreate(connection: SQLiteConnection) {}

            override fun onOpen(connection: SQLiteConnection) {
                internalInitInvalidationTracker(connection)
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {}

            override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val _columnsSearchSuggestions = mutableMapOf<String, TableInfo.Column>()
                _columnsSearchSuggestions.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSearchSuggestions.put("queryString", TableInfo.Column("queryString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSearchSuggestions.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSearchSuggestions.put("suggestionType", TableInfo.Column("suggestionType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysSearchSuggestions = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesSearchSuggestions = mutableSetOf<TableInfo.Index>()
                _indicesSearchSuggestions.add(TableInfo.Index("index_SearchSuggestions_queryString", true, listOf("queryString"), listOf("ASC")))
                val _infoSearchSuggestions = TableInfo("SearchSuggestions", _columnsSearchSuggestions, _foreignKeysSearchSuggestions, _indicesSearchSuggestions)
                val _existingSearchSuggestions = read(connection, "SearchSuggestions")
                if (!_infoSearchSuggestions.equals(_existingSearchSuggestions)) {
                    return RoomOpenDelegate.ValidationResult(false,
                        "SearchSuggestions(com.meltarix.portal.ui.search.database.RecentSearchSuggestion).\n Expected:\n$_infoSearchSuggestions\n Found:\n$_existingSearchSuggestions")
                }
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations = mutableListOf<Migration>()
        return _autoMigrations
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        _typeConvertersMap.put(SearchSuggestionsDao::class, emptyList())
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    override fun clearAllTables() {
        super.performClear(false, "SearchSuggestions")
    }

    override fun searchSuggestionsDao(): SearchSuggestionsDao = _searchSuggestionsDao.value
}
