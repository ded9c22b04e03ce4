/*
 * Persists tracking2 state in a Preferences DataStore: the last send time and the debug drawer's
 * overrides for tracking2 settings. Each setting is read as a Flow that maps every DataStore
 * snapshot to the stored value or a fallback. Writes are suspend edits, and all flows read the
 * same store, so collectors see a saved value on their next emission.
 */
package com.meltarix.portal.manager

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.meltarix.portal.android.remoteconfig.models.Tracking2Config
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Corrupt file contents are replaced by empty preferences, so every flow falls back to its default
 * instead of failing.
 */
val Context.datastore: DataStore<Preferences> by preferencesDataStore(
    name = "tracking2",
    corruptionHandler = ReplaceFileCorruptionHandler(
        produceNewData = { emptyPreferences() }
    )
)

/**
 * Written only by setLastSendTrackingTime and read as 0L until first set.
 */
val LAST_SEND_TRACKING_TIME = longPreferencesKey("last.send.tracking.time")

/**
 * Read through its own property flow rather than valueFlow, and unset reads as false.
 */
val DEBUG_DRAWER_IS_TRACKING2_VALIDATION_ENABLED = booleanPreferencesKey("debug.drawer.isTracking2ValidationEnabled")

/** The debug drawer's tracking2 settings; an unset number reads as the remote config's default. */
val DEBUG_DRAWER_IS_TRACKING2_ENABLED = booleanPreferencesKey("debug.drawer.isTracking2Enabled")
val DEBUG_DRAWER_MAX_EVENTS_TO_STORE = intPreferencesKey("debug.drawer.maxEventsToStore")
val DEBUG_DRAWER_BATCH_SIZE = intPreferencesKey("debug.drawer.batchSize")
val DEBUG_DRAWER_EXPIRE_THRESHOLD_IN_MINUTES = intPreferencesKey("debug.drawer.expireThresholdInMinutes")
val DEBUG_DRAWER_SEND_INTERVAL_IN_SECONDS = intPreferencesKey("debug.drawer.sendIntervalInSeconds")
val DEBUG_DRAWER_VISIT_INTERVAL_IN_SECONDS = intPreferencesKey("debug.drawer.visitIntervalInSeconds")

class Tracking2DataStoreManager(context: Context) {
    val dataStore = context.datastore

    val debugDrawerIsTracking2ValidationEnabledFlow: Flow<Boolean> =
        dataStore.data.map { preferences ->
            preferences[DEBUG_DRAWER_IS_TRACKING2_VALIDATION_ENABLED] ?: false
        }

    val lastSendTrackingTimeFlow: Flow<Long> =
        dataStore.data.map { preferences ->
            preferences[LAST_SEND_TRACKING_TIME] ?: 0L
        }

    // The numeric getters below fall back to Tracking2Config.default() values, not to zero.
    fun getDebugDrawerIsTracking2EnabledFlow(): Flow<Boolean> = valueFlow(DEBUG_DRAWER_IS_TRACKING2_ENABLED, false)

    fun getDebugDrawerMaxEventCountToStoreFlow(): Flow<Int> = valueFlow(DEBUG_DRAWER_MAX_EVENTS_TO_STORE, defaults.maxEventsCountToStore)

    fun getDebugDrawerBatchSizeFlow(): Flow<Int> = valueFlow(DEBUG_DRAWER_BATCH_SIZE, defaults.batchSize)

    fun getDebugDrawerExpireThresholdInMinutesFlow(): Flow<Int> = valueFlow(DEBUG_DRAWER_EXPIRE_THRESHOLD_IN_MINUTES, defaults.expireThresholdInMinutes)

    fun getDebugDrawerSendIntervalInSecondsFlow(): Flow<Int> = valueFlow(DEBUG_DRAWER_SEND_INTERVAL_IN_SECONDS, defaults.sendIntervalInSeconds)

    fun getDebugDrawerVisitIntervalInSecondsFlow(): Flow<Int> = valueFlow(DEBUG_DRAWER_VISIT_INTERVAL_IN_SECONDS, defaults.visitIntervalInSeconds)

    // Each setter overwrites one key, and the matching getter flow emits the new value once the
    // edit completes.
    suspend fun setIsEnabledByDebugDrawer(enabled: Boolean) = save(DEBUG_DRAWER_IS_TRACKING2_ENABLED, enabled)

    suspend fun saveMaxEventsToStore(count: Int) = save(DEBUG_DRAWER_MAX_EVENTS_TO_STORE, count)

    suspend fun saveBatchSize(size: Int) = save(DEBUG_DRAWER_BATCH_SIZE, size)

    suspend fun saveExpireThreshold(minutes: Int) = save(DEBUG_DRAWER_EXPIRE_THRESHOLD_IN_MINUTES, minutes)

    suspend fun saveSendInterval(seconds: Int) = save(DEBUG_DRAWER_SEND_INTERVAL_IN_SECONDS, seconds)

    suspend fun saveVisitInterval(seconds: Int) = save(DEBUG_DRAWER_VISIT_INTERVAL_IN_SECONDS, seconds)

    // Only read when a getter runs, which is after construction, so declaring it below the getters
    // is fine.
    private val defaults = Tracking2Config.default()

    // Example: after saveBatchSize(5) the batch size flow emits 5, but on a fresh or replaced file
    // it emits defaults.batchSize.
    private fun <T> valueFlow(key: Preferences.Key<T>, default: T): Flow<T> =
        dataStore.data.map { preferences -> preferences[key] ?: default }

    // DataStore.edit applies the change as one atomic read-modify-write and suspends until it is
    // persisted.
    private suspend fun <T> save(key: Preferences.Key<T>, value: T) {
        dataStore.edit { preferences -> preferences[key] = value }
    }

    // Does the same as save for the Long key, and lastSendTrackingTimeFlow emits the new time once
    // the edit commits.
    suspend fun setLastSendTrackingTime(time: Long) {
        dataStore.edit { preferences ->
            preferences[LAST_SEND_TRACKING_TIME] = time
        }
    }
}
