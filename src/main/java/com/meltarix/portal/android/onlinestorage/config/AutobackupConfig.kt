/*
 * Stores the two autobackup kill switches, hard and soft, in the shared application preferences
 * and reads them back. Reads use a different source by build type: debug builds answer from
 * developer preferences, so values written through the setters show only in release builds.
 */
package com.meltarix.portal.android.onlinestorage.config

import android.content.Context
import android.content.SharedPreferences

import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig

class AutobackupConfig(
    private val context: Context,
    private val developerPreferences: DeveloperPreferences
) {

    /**
     * Opened on first use, so building the object touches no storage.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(AppSettingsPreferences.APPLICATION_PREFERENCES, Context.MODE_PRIVATE)
    }

    fun setAutoBackupHardKillOn(enabled: Boolean) {
        preferences.edit()
            .putBoolean(SETTING_AUTOBACKUP_HARD_KILL, enabled)
            .apply()
    }

    fun setAutoBackupSoftKillOn(enabled: Boolean) {
        preferences.edit()
            .putBoolean(SETTING_AUTOBACKUP_SOFT_KILL, enabled)
            .apply()
    }

    /**
     * In release builds an unset key reads as false, and the same rule holds for the soft switch
     * below.
     */
    fun isAutoBackupHardKillOn(): Boolean =
        if (HostBuildConfig.isDebug()) {
            developerPreferences.autoBackupHardKill
        } else {
            preferences.getBoolean(SETTING_AUTOBACKUP_HARD_KILL, false)
        }

    fun isAutoBackupSoftKillOn(): Boolean =
        if (HostBuildConfig.isDebug()) {
            developerPreferences.autoBackupSoftKill
        } else {
            preferences.getBoolean(SETTING_AUTOBACKUP_SOFT_KILL, false)
        }

    companion object {
        private const val SETTING_AUTOBACKUP_HARD_KILL = "autobackup.hard.disabled"
        private const val SETTING_AUTOBACKUP_SOFT_KILL = "autobackup.soft.disabled"
    }
}
