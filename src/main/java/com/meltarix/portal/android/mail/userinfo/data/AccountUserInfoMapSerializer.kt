/*
 * Converts the user info map to and from UTF-8 JSON for a DataStore, falling back to an empty map.
 */
package com.meltarix.portal.android.mail.userinfo.data

import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlin.text.Charsets
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

class AccountUserInfoMapSerializer : Serializer<AccountUserInfoMap> {
    /**
     * Returns a new empty map on each read of this property.
     */
    override val defaultValue: AccountUserInfoMap
        get() = AccountUserInfoMap()

    override suspend fun readFrom(input: InputStream): AccountUserInfoMap {
        return try {
            val s = input.readBytes().toString(Charsets.UTF_8)
            Json.decodeFromString(AccountUserInfoMap.serializer(), s)
        } catch (exception: SerializationException) {
            AccountUserInfoMap()
        }
    }

    override suspend fun writeTo(t: AccountUserInfoMap, output: OutputStream) {
        val sw = Json.encodeToString(AccountUserInfoMap.serializer(), t)
        // Writes the whole JSON as UTF-8 bytes, the encoding readFrom decodes.
        output.write(sw.toByteArray(Charsets.UTF_8))
    }
}
