/*
 * Keeps a user's stored config sets as JSON text for AndroidX DataStore. Reads take the whole
 * stream, decode it as UTF-8 and parse it into the DTO. Writes encode the value the same way, so
 * whatever is written can be read back.
 */
package com.meltarix.portal.android.remoteconfig.internal.data.local

import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlin.io.readBytes
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

internal class RemoteConfigsSerializer(
    @field:JvmField
    internal val json: Json,
) : Serializer<StoredConfigDto> {

    /**
     * Builds a new empty instance on each access and holds no list of config sets.
     */
    override val defaultValue: StoredConfigDto
        get() = StoredConfigDto()

    override suspend fun readFrom(input: InputStream): StoredConfigDto {
        val bytes = input.readBytes()
        return try {
            json.decodeFromString(StoredConfigDto.serializer(), bytes.decodeToString())
        } catch (e: SerializationException) {
            // Bytes that don't parse into the DTO are treated as having no config sets, so the
            // DataStore read doesn't fail.
            defaultValue
        }
    }

    override suspend fun writeTo(
        t: StoredConfigDto,
        output: OutputStream,
    ) {
        val jsonString = json.encodeToString(StoredConfigDto.serializer(), t)
        output.write(jsonString.encodeToByteArray())
    }
}
