/*
 * Builds SQLite selection strings with IN clauses, keeping bound variables at 950 or fewer per
 * statement. selectWithInClauseAppending splits the parameters into chunks and builds one
 * selection per chunk through appendInClauseWithParams. It runs each selection through the
 * caller's selector and merges the returned cursors.
 */
package com.meltarix.portal.android.database.utils

import android.database.Cursor
import android.database.MergeCursor

object QueryUtils {
    private const val SQLITE_VARIABLE_LIMIT = 950

    @JvmStatic
    fun checkProjection(projection: List<String>?, defaultProjection: List<String>): Array<String> {
        // A null projection gives an empty array rather than the defaults; otherwise the defaults
        // join the requested columns, and duplicates collapse in the set.
        val projectionList: MutableSet<String> = if (projection != null) projection.toMutableSet() else return arrayOf()
        projectionList.addAll(defaultProjection)
        return projectionList.toTypedArray()
    }

    @JvmStatic
    fun <T> appendInClauseWithParams(parameters: List<T>, baseSelection: String, selectionArgs: List<String>?): QuerySelect {
        val args: MutableList<String> = selectionArgs?.toMutableList() ?: mutableListOf()
        // Parameters past 950 are left out; for three parameters and base "id", the selection is
        // "id IN (?,?,?)" and the args are the given selectionArgs followed by the three values.
        val objectSize = Math.min(parameters.size, SQLITE_VARIABLE_LIMIT)
        val params = (0 until objectSize).map { "?" }.joinToString(",")
        val selection = "$baseSelection IN ($params)"
        args.addAll(parameters.take(objectSize).map { it.toString() })
        return QuerySelect(selection, args)
    }

    @JvmStatic
    fun <T> getSQLiteReadyRanges(params: List<T>): List<List<T>> {
        // For 2000 parameters this gives chunks of 950, 950 and 100.
        return params.asSequence().chunked(SQLITE_VARIABLE_LIMIT).toList()
    }

    @JvmStatic
    fun selectWithInClauseAppending(
        parameters: List<*>,
        baseSelection: String,
        selectionArgs: List<String>?,
        selector: (QuerySelect) -> Cursor
    ): MergeCursor {
        return MergeCursor(
            getSQLiteReadyRanges(parameters)
                .map {
                    selector(appendInClauseWithParams(it.map { parameter -> parameter.toString() }, baseSelection, selectionArgs))
                }
                .toTypedArray()
        )
    }

    class QuerySelect(@JvmField val selection: String, list: List<String>) {
        @JvmField
        val selectionArgs: Array<String> = list.toTypedArray()
    }
}
