package com.meltarix.portal.android.onlinestorage.developer

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

class DeveloperPreferences(context: Context) {

    /**
     * Created on first access, not at construction.
     */
    val preferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * Read on every access, so changes apply at once; false when unset.
     */
    val gmxRebrandingEnabled: Boolean
        get() = preferences.getBoolean("debug_gmx_rebranding", false)

    /** Debug override of the auto-backup hard kill switch (see AutobackupConfig); false when unset. */
    val autoBackupHardKill: Boolean
        get() = preferences.getBoolean("debug_autobackup_hard_kill", false)

    /** Debug override of the auto-backup soft kill switch (see AutobackupConfig); false when unset. */
    val autoBackupSoftKill: Boolean
        get() = preferences.getBoolean("debug_autobackup_soft_kill", false)
}
