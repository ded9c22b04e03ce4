/*
 * Keeps debug overrides as string preferences in a DataStore; writes and removals go through edit,
 * and readers get the full current set of overrides as a map that is emitted again after each
 * change.
 */
package com.meltarix.portal.android.remoteconfig.internal.data.debug

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DebugOverrideStore(val dataStore: DataStore<Preferences>) {

    // Only string-valued preferences are exposed as overrides, keyed by preference name.
    fun getOverridesFlow(): Flow<Map<String, String>> = dataStore.data.map { preferences ->
        preferences.asMap()
            .mapNotNull { (key, value) ->
                when (value) {
                    is String -> key.name to value
                    else -> null
                }
            }.toMap()
    }

    suspend fun clearOverride(key: String) {
        dataStore.edit {
            // Removing a key that has no stored value leaves the preferences unchanged.
            it.remove(stringPreferencesKey(key))
        }
    }

    suspend fun setOverride(key: String, value: String) {
        dataStore.edit {
            // Setting an existing key replaces its old value, so each key holds at most one
            // override.
            it[stringPreferencesKey(key)] = value
        }
    }
}
