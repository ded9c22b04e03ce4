package com.meltarix.portal.android.database.room.converters

import androidx.room.TypeConverter

/**
 * Converter to map between a list of strings and a comma-separated string
 */
object StringListConverter {
    @TypeConverter
    fun fromStringList(list: List<String>): String {
        return list.joinToString(separator = ",")
    }

    /**
     * Splits on every comma and trims each item, so items holding commas or edge spaces do not
     * round-trip.
     */
    @TypeConverter
    fun toStringList(string: String): List<String> {
        return if (string.isEmpty()) emptyList() else string.split(",").map { it.trim() }
    }
}
