package com.meltarix.portal.android.mail.ucl.database

import androidx.room.TypeConverter

internal object ListTypeConverter {

    @TypeConverter
    @JvmStatic
    fun listToString(list: List<String>?): String? = list?.joinToString(",")

    /**
     * Null stays null and an empty string gives an empty list. An item that contains a comma comes
     * back split into two items.
     */
    @TypeConverter
    @JvmStatic
    fun stringToList(string: String?): List<String>? = string?.let { if (it.isEmpty()) emptyList() else it.split(',') }
}
