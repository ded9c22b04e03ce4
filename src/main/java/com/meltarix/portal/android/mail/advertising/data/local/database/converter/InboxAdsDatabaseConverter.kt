/*
 * Converts Room column strings to and from lists, string maps and MessageType values. Lists are
 * written as JSON by one shared Jackson mapper. When reading, a blank column gives an empty result
 * and non-JSON text is parsed as comma-separated values. Maps are written with org.json and read
 * with Jackson, and a failed map read is logged and gives an empty map.
 */
package com.meltarix.portal.android.mail.advertising.data.local.database.converter

import androidx.room.TypeConverter
import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.meltarix.portal.model.MessageType
import org.json.JSONObject
import timber.log.Timber

class InboxAdsDatabaseConverter {
    /**
     * Used only by the instance converters; the companion converters do not touch it.
     */
    val objectMapper: ObjectMapper = jacksonObjectMapper()

    @TypeConverter
    fun fromListToString(list: List<String>): String = objectMapper.writeValueAsString(list)

    @TypeConverter
    fun fromStringToIntList(value: String): List<Int> {
        if (value.isBlank()) {
            return emptyList()
        }

        // Anything that is not a JSON int array falls back. For example, "a, 2,3" yields [2, 3].
        return try {
            // The reified readValue takes its target type, List<Int>, from the function's return
            // type.
            objectMapper.readValue(value)
        } catch (@Suppress("SwallowedException") error: JsonProcessingException) {
            // Not a JSON int array: fall back to a comma-separated list
            value.split(",")
                .mapNotNull { it.trim().toIntOrNull() }
        }
    }

    @TypeConverter
    fun fromStringToList(value: String): List<String> {
        if (value.isBlank()) {
            return emptyList()
        }

        // Only JsonParseException triggers the fallback, so well-formed JSON of another shape,
        // such as {"a":1}, still throws a mapping exception.
        return try {
            objectMapper.readValue(value)
        } catch (@Suppress("SwallowedException") error: JsonParseException) {
            // Not JSON: fall back to a comma-separated list
            value.split(",")
                .filter { it.isNotBlank() }
        }
    }

    @TypeConverter
    fun getMapFromJsonString(dataList: String): Map<String, String> {
        if (dataList.isBlank()) {
            return emptyMap()
        }

        // Any exception is caught, so a malformed or non-string-valued map is stored as if it were
        // empty.
        return runCatching { objectMapper.readValue<Map<String, String>>(dataList) }
            .onFailure { Timber.e(it, "Failed to convert JsonString to Map<String, String>") }
            .getOrDefault(emptyMap())
    }

    companion object {
        @TypeConverter
        @JvmStatic
        fun fromMapToJsonString(dataMap: Map<*, *>): String {
            // Written with org.json rather than the Jackson mapper; getMapFromJsonString reads the
            // result back and expects string values.
            return JSONObject(dataMap).toString()
        }

        @TypeConverter
        @JvmStatic
        fun fromTextToMessageType(value: String): MessageType = MessageType.fromString(value)
    }
}
