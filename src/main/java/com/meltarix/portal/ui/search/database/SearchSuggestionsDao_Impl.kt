package com.meltarix.portal.ui.search.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import javax.annotation.processing.Generated

import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class SearchSuggestionsDao_Impl(
    __db: RoomDatabase,
) : SearchSuggestionsDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfRecentSearchSuggestion: EntityInsertAdapter<RecentSearchSuggestion>

    init {
        this.__db = __db
        this.__insertAdapterOfRecentSearchSuggestion = object : EntityInsertAdapter<RecentSearchSuggestion>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `SearchSuggestions` (`_id`,`queryString`,`timestamp`,`suggestionType`) VALUES (nullif(?, 0),?,?,?)"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: RecentSearchSuggestion,
            ) {
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.query)
                statement.bindLong(3, entity.timestamp)
                statement.bindLong(4, entity.suggestionType.toLong())
            }
        }
    }

    override suspend fun insert(suggestion: RecentSearchSuggestion): Unit =
        performSuspending(
            __db,
            false,
            true,
        ) { _connection: SQLiteConnection ->
            __insertAdapterOfRecentSearchSuggestion.insert(_connection, suggestion)
        }

    override suspend fun deleteSearchSuggestionByQuery(queryString: String) {
        performSuspending<Unit>(__db, false, true) { _connection ->
            val _sql: String = "DELETE FROM SearchSuggestions WHERE queryString = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, queryString)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    override fun getRecentSuggestionsFlow(): Flow<List<RecentSearchSuggestion>> {
        val _sql: String = "SELECT * FROM SearchSuggestions ORDER BY timestamp DESC LIMIT 5"
        val _tablesUsedBySql: Array<String> = arrayOf("SearchSuggestions")
        return createFlow(__db, false, _tablesUsedBySql, { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
                val _columnIndexOfQueryString: Int = getColumnIndexOrThrow(_stmt, "queryString")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _columnIndexOfSuggestionType: Int = getColumnIndexOrThrow(_stmt, "suggestionType")
                val _result: MutableList<RecentSearchSuggestion> =
                    ArrayList<RecentSearchSuggestion>()
                while (_stmt.step()) {
                    val _item: RecentSearchSuggestion
                    val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
                    val _tmpQueryString: String = _stmt.getText(_columnIndexOfQueryString)
                    val _tmpTimestamp: Long = _stmt.getLong(_columnIndexOfTimestamp)
                    val _tmpSuggestionType: Int = _stmt.getLong(_columnIndexOfSuggestionType).toInt()
                    _item =
                        RecentSearchSuggestion(
                            _tmpId,
                            _tmpQueryString,
                            _tmpTimestamp,
                            _tmpSuggestionType,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        })
    }
}
