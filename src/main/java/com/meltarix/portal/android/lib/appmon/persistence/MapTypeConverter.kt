/*
 * Room type converters that store string-to-string and string-to-long maps as JSON text, using one
 * shared Jackson mapper with Kotlin support.
 */
package com.meltarix.portal.android.lib.appmon.persistence

import androidx.room.TypeConverter
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule

internal object MapTypeConverter {
    private val objectMapper = ObjectMapper().registerKotlinModule()

    @TypeConverter
    @Throws(JsonProcessingException::class)
    @JvmStatic
    fun stringToStringStringMap(value: String): Map<String, String> {
        // The anonymous TypeReference keeps the generic map type at runtime; for example, the text
        // {"a":"b"} becomes mapOf("a" to "b"), and malformed JSON throws.
        return objectMapper.readValue(value, object : TypeReference<Map<String, String>>() {})
    }

    @TypeConverter
    @JvmStatic
    fun stringStringMapToString(map: Map<String, String>?): String {
        // A null map is written as an empty string rather than as JSON.
        return map?.let {
            objectMapper.writeValueAsString(it)
        } ?: ""
    }

    @TypeConverter
    @Throws(JsonProcessingException::class)
    @JvmStatic
    fun stringToStringLongMap(value: String): Map<String, Long> = objectMapper.readValue(value, object : TypeReference<Map<String, Long>>() {})

    @TypeConverter
    @JvmStatic
    fun stringLongMapToString(map: Map<String, Long>?): String {
        return map?.let {
            objectMapper.writeValueAsString(it)
        } ?: ""
    }
}
