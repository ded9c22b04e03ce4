/*
 * Runs a caller-built query and returns one Long per row, read from the first column. It binds an
 * account id, four groups of booleans and a final Int.MAX_VALUE to the query's placeholders. The
 * lists and their counts come in pairs, and the counts alone decide where each group starts.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal class QueryVirtualFolderIds(
    private val _query: String,
    private val accountId: Long,
    private val systemFolders: List<Boolean>,
    private val _internal_systemFolders_INDICES: Int,
    private val syncAll: List<Boolean>,
    private val _internal_syncAll_INDICES: Int,
    private val notifyOnSync: List<Boolean>,
    private val _internal_notifyOnSync_INDICES: Int,
    private val pinnedOnTop: List<Boolean>,
    private val _internal_pinnedOnTop_INDICES: Int,
) : (SQLiteConnection) -> List<Long> {
    override fun invoke(__connection: SQLiteConnection): List<Long> {
        val _sql: String = _query
        val _stmt: SQLiteStatement = __connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, accountId)
            _argIndex = 2
            // Booleans are bound as 1 or 0; the account id takes placeholder 1, so the first group
            // starts at 2.
            for (_item: Boolean in systemFolders) {
                val _tmp: Int = if (_item) 1 else 0
                _stmt.bindLong(_argIndex, _tmp.toLong())
                _argIndex++
            }
            // Each group starts at 2 plus the counts of the groups before it, not the list sizes,
            // so each count must equal its list's size and its number of placeholders, or binds
            // overlap or leave gaps.
            _argIndex = 2 + _internal_systemFolders_INDICES
            for (_item_1: Boolean in syncAll) {
                val _tmp_1: Int = if (_item_1) 1 else 0
                _stmt.bindLong(_argIndex, _tmp_1.toLong())
                _argIndex++
            }
            _argIndex = 2 + _internal_systemFolders_INDICES + _internal_syncAll_INDICES
            for (_item_2: Boolean in notifyOnSync) {
                val _tmp_2: Int = if (_item_2) 1 else 0
                _stmt.bindLong(_argIndex, _tmp_2.toLong())
                _argIndex++
            }
            _argIndex = 2 + _internal_systemFolders_INDICES + _internal_syncAll_INDICES +
                    _internal_notifyOnSync_INDICES
            for (_item_3: Boolean in pinnedOnTop) {
                val _tmp_3: Int = if (_item_3) 1 else 0
                _stmt.bindLong(_argIndex, _tmp_3.toLong())
                _argIndex++
            }
            // Example: counts 2, 1, 0 and 3 put systemFolders at 2 and 3, syncAll at 4, no
            // notifyOnSync values, pinnedOnTop at 5 to 7 and this value at 8.
            _argIndex = 2 + _internal_systemFolders_INDICES + _internal_syncAll_INDICES +
                    _internal_notifyOnSync_INDICES + _internal_pinnedOnTop_INDICES
            _stmt.bindLong(_argIndex, 2147483647L)
            val _result: MutableList<Long> = mutableListOf()
            while (_stmt.step()) {
                val _item_4: Long
                _item_4 = _stmt.getLong(0)
                _result.add(_item_4)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
