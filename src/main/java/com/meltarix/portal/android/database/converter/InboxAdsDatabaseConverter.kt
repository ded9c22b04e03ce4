/*
 * Converts inbox ad column values between stored strings and Kotlin types: MessageType through its
 * text, string and int lists as JSON arrays, and string maps as JSON objects. Both list readers
 * try Jackson first and fall back to comma-separated parsing when the text is not JSON. The map
 * reader returns an empty map for empty or unreadable text instead of throwing.
 */
package com.meltarix.portal.android.database.converter

import androidx.room.TypeConverter
import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.meltarix.portal.model.MessageType
import org.json.JSONObject
import timber.log.Timber

/**
 *  Converter that tells how to interpret non-primitive types.
 */
class InboxAdsDatabaseConverter {

    /**
     * One Jackson mapper with the Kotlin module, shared by every list and map conversion of this
     * converter instance.
     */
    private val objectMapper = jacksonObjectMapper()

    @TypeConverter
    fun fromTextToMessageType(value: String): MessageType = MessageType.fromString(value)

    @TypeConverter
    fun fromMessageTypeToInt(value: MessageType) = value.text

    @TypeConverter
    fun fromStringToList(value: String): List<String> = try {
        // Only JsonParseException falls back, so valid JSON of another shape still throws; the
        // split pieces are not trimmed, and "a,,b" gives [a, b].
        objectMapper.readValue(value, object : TypeReference<List<String>>() {})

    } catch (e: JsonParseException) {
        // not JSON: read the value as a comma separated string
        value.split(",").filter { it.isNotBlank() }
    }

    @TypeConverter
    fun fromListToString(value: List<String>): String = objectMapper.writeValueAsString(value)

    @TypeConverter
    @Throws(JsonProcessingException::class)
    fun fromStringToIntList(value: String): List<Int> {
        return try {
            // Any JsonProcessingException falls back; pieces are trimmed and non-numbers dropped,
            // so "1, x,3" gives [1, 3].
            objectMapper.readValue(value, object : TypeReference<List<Int>>() {})

        } catch (e: JsonProcessingException) {
            // not a JSON int array: read the value as a comma separated string
            value.split(",").mapNotNull { it.trim().toIntOrNull() }
        }
    }

    @TypeConverter
    fun fromIntListToString(value: List<Int>): String = objectMapper.writeValueAsString(value)

    @TypeConverter
    fun fromMapToJsonString(value: Map<String, String>) = JSONObject(value).toString()

    @TypeConverter
    fun getMapFromJsonString(targetingMapAsString: String): Map<String, String> {
        // Empty text skips parsing entirely.
        if (targetingMapAsString.isEmpty()) {
            return emptyMap()
        }
        return runCatching {
            val typeRef = object : TypeReference<Map<String, String>>() {}
            objectMapper.readValue(targetingMapAsString, typeRef)
        }.onFailure {
            // Parse errors are logged, then the call returns an empty map.
            Timber.e(it, "Failed to convert JsonString to Map<String, String>")
        }.getOrDefault(emptyMap())
    }

}
