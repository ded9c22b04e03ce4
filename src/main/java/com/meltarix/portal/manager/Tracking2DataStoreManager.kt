package com.meltarix.portal.manager

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A corrupt file is replaced with empty preferences, so the flows below emit their defaults
 * instead of failing. The delegate keeps one DataStore per process for "tracking2".
 */
val Context.datastore: DataStore<Preferences> by preferencesDataStore(
    name = "tracking2",
    corruptionHandler = ReplaceFileCorruptionHandler(
        produceNewData = { emptyPreferences() }
    )
)

val LAST_SEND_TRACKING_TIME = longPreferencesKey("last.send.tracking.time")

val DEBUG_DRAWER_IS_TRACKING2_VALIDATION_ENABLED = booleanPreferencesKey("debug.drawer.isTracking2ValidationEnabled")

class Tracking2DataStoreManager(context: Context) {
    val dataStore = context.datastore

    // Unset means validation is off.
    val debugDrawerIsTracking2ValidationEnabledFlow: Flow<Boolean> =
        dataStore.data.map { preferences ->
            preferences[DEBUG_DRAWER_IS_TRACKING2_VALIDATION_ENABLED] ?: false
        }

    // Emits 0 until a send time has been stored.
    val lastSendTrackingTimeFlow: Flow<Long> =
        dataStore.data.map { preferences ->
            preferences[LAST_SEND_TRACKING_TIME] ?: 0L
        }

    suspend fun setLastSendTrackingTime(time: Long) {
        // Runs as one atomic read-modify-write on the file.
        dataStore.edit { preferences ->
            preferences[LAST_SEND_TRACKING_TIME] = time
        }
    }
}
