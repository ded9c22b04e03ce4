/*
 * Clears this module's stored data in pieces, each as its own fire-and-forget job. Every method
 * wraps one step in a Completable, runs it on the io scheduler and returns before the work is
 * done, dropping the subscription. Success may log through a small action object; a failure goes
 * to that method's crash handler, which submits it to CrashInfo instead of throwing to the caller.
 * Calls are independent, so their order of completion is not fixed.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.content.Context
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.data.CloudCoreDataCleaner
import com.meltarix.portal.android.onlinestorage.push.CloudPushPreferences
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Holds the providers and helpers the clearing steps act on; the shared-preferences steps read the
 * context through SharedPreferencesClearAction.
 */
class ModuleDataCleaner(
    val context: Context,
    val timelineStoreProvider: TimelineStoreProvider,
    val timelineItemDatabaseProvider: TimelineItemDatabaseProvider,
    val onlineStorageAccountManager: OnlineStorageAccountManager,
    val autoUploadManager: AutoUploadManager,
    val syncDatabaseHelper: SyncDatabaseHelper,
    val transferDatabaseHelper: TransferDatabaseHelper,
    val videoCacheProvider: VideoCacheProvider,
    val cloudCoreDataCleaner: CloudCoreDataCleaner?,
    val cloudPushPreferences: CloudPushPreferences?
) {

    /** Empties the named preferences file in the background; a failure is reported, not thrown. */
    fun clearSharedPrefs(preferencesName: String) {
        Completable.fromAction(SharedPreferencesClearAction(this, preferencesName))
            .subscribeOn(Schedulers.io())
            .subscribe(ClearedSharedPrefsLogAction(preferencesName), ClearSharedPrefsCrashHandler)
    }

    /** Empties the app settings that the cocos configuration wrote. */
    fun cleanAppSettings() {
        Completable.fromAction(SharedPreferencesClearAction(this, ModuleSharedPrefsRegistry.APP_SETTINGS_PREFERENCES.preferenceName))
            .subscribeOn(Schedulers.io())
            .subscribe({}, CleanAppSettingsCrashHandler)
    }

    /** Turns auto upload off and forgets the backup folders. */
    fun clearAutoUpload() {
        Completable.fromAction {
            // Both steps run in one action in this order; if the first throws, the folder deletion
            // is skipped and only the crash handler sees the error.
            onlineStorageAccountManager.toggleAutobackupForAccount(null)
            syncDatabaseHelper.performDeleteFolders(null, null)
        }
            .subscribeOn(Schedulers.io())
            .subscribe({}, ClearAutoUploadCrashHandler)
    }

    /** Deletes the cached video files. */
    fun clearVideoCache() {
        // Calls the clearer object's invoke with the provider; the completion callback then logs
        // that the cache was cleared.
        Completable.fromAction { VideoCacheClearer(videoCacheProvider) }
            .subscribeOn(Schedulers.io())
            .subscribe({ VideoCacheClearedLogger().invoke(videoCacheProvider) }, ClearVideoCacheCrashHandler)
    }
}
