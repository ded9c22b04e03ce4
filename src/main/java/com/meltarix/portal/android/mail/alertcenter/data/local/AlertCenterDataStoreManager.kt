/*
 * Keeps two boolean alert-center switches in a Preferences DataStore and exposes them as flows.
 * Both flows map the same dataStore.data, and each setter writes only its own key;
 * isAlertCenterFeatureEnabled decides which switches count.
 */
package com.meltarix.portal.android.mail.alertcenter.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class AlertCenterDataStoreManager(val appContext: Context) {

    private val dataStore: DataStore<Preferences> = appContext.datastore

    val debugDrawerAlertCenterFeatureEnabledFlow =
        dataStore.data.map {
            // A missing key reads as false.
            it[DEBUG_DRAWER_ALERT_CENTER_ENABLED] ?: DEFAULT_ALERT_CENTER_ENABLED
        }

    private val cocosAlertCenterFeatureEnabledFlow =
        dataStore.data.map {
            it[COCOS_ALERT_CENTER_ENABLED] ?: DEFAULT_ALERT_CENTER_ENABLED
        }


    suspend fun setDebugDrawerAlertCenterFeatureEnabled(isEnabled: Boolean) {
        dataStore.edit { preferences ->
            preferences[DEBUG_DRAWER_ALERT_CENTER_ENABLED] = isEnabled
        }
    }

    fun isAlertCenterFeatureEnabled(isDebug: Boolean = false): Flow<Boolean> {
        return if (isDebug)
            // In debug mode both switches are ORed, and a value is emitted once each flow has
            // produced one: debug-drawer false with cocos true gives true. Otherwise only the
            // cocos switch counts.
            debugDrawerAlertCenterFeatureEnabledFlow.combine(cocosAlertCenterFeatureEnabledFlow) { local, remote -> local || remote }
        else
            cocosAlertCenterFeatureEnabledFlow
    }

    suspend fun setCocosAlertCenterFeatureEnabled(isEnabled: Boolean) {
        dataStore.edit { preferences ->
            preferences[COCOS_ALERT_CENTER_ENABLED] = isEnabled
        }
    }

}
