package com.meltarix.portal.entity

import android.database.Cursor

/**
 * Reads the column of the given name from the row the cursor is on; a column that is null or not
 * in the projection reads as 0, false or null.
 */
object EntityConverterHelper {

    @JvmStatic
    fun readLong(cursor: Cursor, column: String): Long {
        val index = cursor.getColumnIndex(column)
        return if (index < 0 || cursor.isNull(index)) 0L else cursor.getLong(index)
    }

    @JvmStatic
    fun readInt(cursor: Cursor, column: String): Int {
        val index = cursor.getColumnIndex(column)
        return if (index < 0 || cursor.isNull(index)) 0 else cursor.getInt(index)
    }

    @JvmStatic
    fun readBoxedInt(cursor: Cursor, column: String): Int? {
        val index = cursor.getColumnIndex(column)
        return if (index < 0 || cursor.isNull(index)) null else cursor.getInt(index)
    }

    /** Booleans are stored as integers, 0 being false. */
    @JvmStatic
    fun readBoolean(cursor: Cursor, column: String): Boolean = readInt(cursor, column) != 0

    @JvmStatic
    fun readString(cursor: Cursor, column: String): String? {
        val index = cursor.getColumnIndex(column)
        return if (index < 0 || cursor.isNull(index)) null else cursor.getString(index)
    }

    @JvmStatic
    fun readStringNonNull(cursor: Cursor, column: String): String = readString(cursor, column) ?: ""
}
