package com.meltarix.portal.android.inapppurchase.entrypoint.persistence

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Top-level delegate keeps one DataStore per process for this file; two active instances on one
 * file fail.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "entry_point_query_parameters")

/**
 * Internal data store for managing query parameters.
 * Stores the query parameters JSON-encoded in a preferences data store.
 */
internal class EntryPointQueryParameterDataStore(
    private val context: Context
) {
    companion object {
        /**
         * The whole list is one JSON array, so every write replaces all stored parameters.
         */
        private val SERIALIZER = ListSerializer(EntryPointQueryParameter.serializer())

        /**
         * Renaming this key leaves existing values unread, so the flow emits an empty list.
         */
        private val PREFERENCE_KEY = stringPreferencesKey("query_parameters")
    }

    /**
     * The currently set query parameters. Emits an empty list if none are stored or the stored value can't be decoded.
     */
    val queryParameters: Flow<List<EntryPointQueryParameter>> = context.dataStore.data.map { preferences ->
        preferences[PREFERENCE_KEY]
            ?.let {
                // runCatching ensures a malformed stored value yields null instead of throwing
                runCatching { Json.decodeFromString(SERIALIZER, it) }.getOrNull()
            }
            ?: listOf()
    }

    /**
     * Sets the query parameters.
     *
     * @param parameters The list of query parameters to set
     */
    suspend fun setQueryParameters(parameters: List<EntryPointQueryParameter>) {
        // The edit is atomic: if encoding or writing throws, the previous list stays stored.
        context.dataStore.edit { preferences ->
            preferences[PREFERENCE_KEY] = Json.encodeToString(SERIALIZER, parameters)
        }
    }
}
