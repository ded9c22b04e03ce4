/*
 * Names the module's fixed preferences files and builds the per-account timeline preferences file
 * name.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import kotlin.jvm.JvmStatic

/**
 * Each preferenceName is the file name handed to getSharedPreferences, as cleanAppSettings does
 * with APP_SETTINGS_PREFERENCES.
 */
enum class ModuleSharedPrefsRegistry(val preferenceName: String) {

       AUTOUPLOAD_STORE("autoupload_prefs"),
       MONITORING_LONG_STORE("BUCKET_LOG_STORE"),
       AUTO_BACKUP_ADVERTISING_PREFERENCES("mediaBackupAdvertisingPreferences"),
       APP_SETTINGS_PREFERENCES("OnlineStorage.AppSettings"),
       ONLINE_STORAGE_ACCOUNT_MANAGER("OnlineStorageAccountManager"),
       CLOUD_PUSH_PREFERENCES("OnlineStorage.CloudPush.Service")
    ;

    companion object {
        @JvmStatic
        fun getAccountTimelinePrefs(context: Context, id: AccountId): SharedPreferences {
            // One private file per account, named by the AccountId's string form after the fixed
            // prefix.
            return context.getSharedPreferences("timeline.preferences.$id", Context.MODE_PRIVATE)
        }
    }
}
