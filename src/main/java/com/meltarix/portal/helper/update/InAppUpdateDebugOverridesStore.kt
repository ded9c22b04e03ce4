/*
 * Exposes the stored in-app update debug overrides as a flow that emits a new
 * InAppUpdateDebugOverrides each time the backing DataStore changes. Any key that was never
 * written falls back to a fixed default: fake data off, the service available, and the same
 * default string for both versions.
 */
package com.meltarix.portal.helper.update

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.map

class InAppUpdateDebugOverridesStore(private val dataStore: DataStore<Preferences>) {
    val overridesFlow = dataStore.data.map { prefs ->
        InAppUpdateDebugOverrides(
            isFakeUpdateDataEnabled = prefs[KEY_FAKE_DATA_ENABLED] ?: false,
            playVersion = prefs[KEY_PLAY_VERSION] ?: "9.21.2",
            localVersion = prefs[KEY_LOCAL_VERSION] ?: "9.21.2",
            isServiceAvailable = prefs[KEY_SERVICE_AVAILABLE] ?: true,
        )
    }

    /**
     * These names are the stored identifiers, so renaming one leaves any value saved under the old
     * name unread.
     */
    companion object {
        private val KEY_FAKE_DATA_ENABLED = booleanPreferencesKey("fake_update_data_enabled")
        private val KEY_PLAY_VERSION = stringPreferencesKey("play_version")
        private val KEY_LOCAL_VERSION = stringPreferencesKey("local_version")
        private val KEY_SERVICE_AVAILABLE = booleanPreferencesKey("service_available")
    }
}
