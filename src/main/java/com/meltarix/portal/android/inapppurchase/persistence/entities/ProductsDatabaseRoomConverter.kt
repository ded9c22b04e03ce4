/*
 * Room converters storing a string list as one comma-joined string and splitting it back.
 */
package com.meltarix.portal.android.inapppurchase.persistence.entities

import androidx.room.TypeConverter

class ProductsDatabaseRoomConverter {

    @TypeConverter
    fun fromStringListToString(value: List<String>): String {
        return value.joinToString(separator = ",")
    }

    // Blank entries are dropped
    @TypeConverter
    fun fromStringToStringList(value: String): ArrayList<String> {
        val stringList = ArrayList<String>()
        // An empty list is stored as "" and reads back empty, because split returns one blank
        // element that is skipped.
        for (s in value.split(",")) {
            if (!s.isBlank()) {
                stringList.add(s)
            }
        }
        return stringList
    }
}
