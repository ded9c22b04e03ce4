/*
 * Persists three FedCM values in a Preferences DataStore: the last time the FedCM page was shown,
 * a post-installation threshold and a debug override flag. The suspend getters read a single
 * snapshot of the stored data, while the threshold is also exposed as a Flow that follows every
 * change.
 */
package com.meltarix.portal.android.mail.login.fedcm.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

val DISPLAY_TIME_KEY = longPreferencesKey("fedCMPageShowTime")
val POST_INSTALLATION_THRESHOLD_KEY = intPreferencesKey("postInstallationThreshold")
val DEBUG_OVERRIDE_KEY = booleanPreferencesKey("debugOverride")

class FedCMDataStore(private val dataStore: DataStore<Preferences>) {
    // Returns 0 when the time was never stored, when it was reset, or when the data flow emits
    // nothing.
    suspend fun getFedCMLastShownTime(): Long {
        return dataStore.data
            .map { preferences -> preferences[DISPLAY_TIME_KEY] ?: 0L }
            .firstOrNull() ?: 0L
    }

    suspend fun setFedCmDisplayTime(timestamp: Long) {
        dataStore.edit { preferences ->
            preferences[DISPLAY_TIME_KEY] = timestamp
        }
    }

    // Removes the key rather than writing 0, so later reads fall back to 0.
    suspend fun resetFedCmDisplayTime() {
        dataStore.edit { preferences ->
            preferences.remove(DISPLAY_TIME_KEY)
        }
    }

    // An absent key gives null, which is not equal to true, so the override reads as false until
    // it is set.
    suspend fun isDebugOverrideEnabled(): Boolean {
        return dataStore.data
            .map { preferences ->
                preferences[DEBUG_OVERRIDE_KEY]
            }
            .firstOrNull() == true
    }

    suspend fun setDebugOverrideEnabled(isEnabled: Boolean) {
        dataStore.edit { preferences ->
            preferences[DEBUG_OVERRIDE_KEY] = isEnabled
        }
    }

    // Emits null until a threshold has been stored.
    fun getFedCMPostInstallationThreshold(): Flow<Int?> {
        return dataStore.data
            .map { preferences -> preferences[POST_INSTALLATION_THRESHOLD_KEY] }
    }

    suspend fun setFedCMPostInstallationThreshold(value: Int) {
        dataStore.edit { preferences ->
            preferences[POST_INSTALLATION_THRESHOLD_KEY] = value
        }
    }
}
