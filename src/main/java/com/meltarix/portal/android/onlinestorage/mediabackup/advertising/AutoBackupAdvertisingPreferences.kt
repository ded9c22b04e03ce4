package com.meltarix.portal.android.onlinestorage.mediabackup.advertising

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.android.onlinestorage.utils.ModuleSharedPrefsRegistry

/**
 * The store of the photo backup advertising: whether it may be shown ("isAutoBackupEnabled") and
 * how often its notification was shown ("numberTimesNotificationShowed").
 */
class AutoBackupAdvertisingPreferences(context: Context) {

    val preferences: SharedPreferences = context.getSharedPreferences(
        ModuleSharedPrefsRegistry.AUTO_BACKUP_ADVERTISING_PREFERENCES.preferenceName,
        Context.MODE_PRIVATE,
    )
}
