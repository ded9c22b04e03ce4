/*
 * Keeps one long value, a notification delay, in a preferences DataStore file of its own. Readers
 * collect a flow that reports -1 while nothing is stored, and a suspend setter replaces the value.
 */
package com.meltarix.portal.manager

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The preferencesDataStore delegate keeps a single DataStore per process for this file name. Two
 * DataStores on the same file would fail, so every instance of this class shares this one.
 */
private val Context.notificationDelayDataStore: DataStore<Preferences> by preferencesDataStore(name = "notification_delay")

private val DEBUG_DRAWER_NOTIFICATION_DELAY = longPreferencesKey("debug.drawer.notification.delay")

/**
 * Holds the notification delay that the debug drawer sets; -1 means none is set.
 */
class NotificationDelayDataStoreManager(appContext: Context) {
    private val dataStore = appContext.notificationDelayDataStore

    // The flow emits again after every change to the file. A missing key maps to -1, so collectors
    // can tell an unset delay from a stored zero.
    val debugDrawerNotificationDelayFlow: Flow<Long> =
        dataStore.data.map { preferences -> preferences[DEBUG_DRAWER_NOTIFICATION_DELAY] ?: -1L }

    // DataStore's edit applies the change as one atomic write and suspends until it has been
    // persisted.
    suspend fun setNotificationDelayByDrawer(delay: Long) {
        dataStore.edit { preferences -> preferences[DEBUG_DRAWER_NOTIFICATION_DELAY] = delay }
    }
}
