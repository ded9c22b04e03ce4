/*
 * Reads the debuggable flag once and hands it to the data store, which yields the alert center's
 * on/off flow and keeps the debug drawer's own toggle.
 */
package com.meltarix.portal.android.mail.alertcenter.config

import android.content.Context
import android.content.pm.ApplicationInfo
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.alertcenter.data.local.AlertCenterDataStoreManager
import kotlinx.coroutines.flow.Flow

/**
 * Whether the alert center is on: the remote (Cocos) flag, and in a debuggable build also the
 * debug drawer's toggle.
 */
class AlertCenterFixedConfig(context: Context, accountManager: AccountManager) {

    /**
     * Takes the application context so the store is not tied to whatever context the caller passed
     * in.
     */
    private val dataStoreManager = AlertCenterDataStoreManager(context.applicationContext)

    /**
     * The infix and binds tighter than !=, so the masked flag bit is what gets compared with zero.
     */
    private val isDebug = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    fun isAlertCenterFeatureEnabledFlow(): Flow<Boolean> = dataStoreManager.isAlertCenterFeatureEnabled(isDebug)

    suspend fun setDebugDrawerAlertCenterFeatureEnabled(enabled: Boolean) =
        dataStoreManager.setDebugDrawerAlertCenterFeatureEnabled(enabled)

    fun getDebugDrawerAlertCenterFeatureEnabledFlow(): Flow<Boolean> =
        dataStoreManager.debugDrawerAlertCenterFeatureEnabledFlow
}
