/*
 * Converts between Date and epoch-millisecond Long, and between string lists and comma-joined
 * text, so Room can store these field types in single columns.
 */
package com.meltarix.portal.android.mail.trackandtrace.database

import androidx.room.TypeConverter

import java.util.Date

internal class RoomConverters {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { java.util.Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun fromListToString(list: List<String>): String {
        return list.joinToString(",")
    }

    @TypeConverter
    fun fromStringToList(value: String): List<String> {
        // Blank pieces are dropped, so the empty text that joinToString makes from an empty list
        // reads back as an empty list.
        return value.split(",").filter { it.isNotBlank() }
    }

}
