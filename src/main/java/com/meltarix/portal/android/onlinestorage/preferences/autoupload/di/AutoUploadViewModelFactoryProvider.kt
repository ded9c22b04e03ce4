/*
 * Holds the long-lived dependencies of the auto-upload settings screen and combines them with a
 * per-screen saved-state owner to build an AutoUploadViewModelFactory. The constructor takes
 * everything except the owner, so one provider can serve many screens. create is called once an
 * owner exists and passes each held dependency through unchanged, matched by parameter name.
 */
package com.meltarix.portal.android.onlinestorage.preferences.autoupload.di

import androidx.savedstate.SavedStateRegistryOwner

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadEnabler
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadViewModelFactory
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.LocaleUseCase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher defaults to CDispatchers.IO, so callers pass one only when they need a different
 * one, such as a test dispatcher.
 */
class AutoUploadViewModelFactoryProvider(
    private val uploadManager: AutoUploadManager,
    private val permissions: AndroidPermissions,
    private val tracker: Tracker,
    private val accountManager: OnlineStorageAccountManager,
    private val autoUploadEnabler: AutoUploadEnabler,
    private val backupFolderHelper: BackupFolderHelperTools,
    private val localPclEnqueuer: LocalPclEnqueuer,
    private val autoBackupAdvertising: AutoBackupAdvertising,
    private val backupNotificationManager: BackupNotificationManager,
    private val localeUseCase: LocaleUseCase,
    private val ioDispatcher: CoroutineDispatcher = CDispatchers.IO,
) {
    /**
     * Each call builds a new factory and nothing is cached, so two calls with the same owner
     * return two separate factories bound to that owner's saved state.
     */
    fun create(owner: SavedStateRegistryOwner) = AutoUploadViewModelFactory(
        uploadManager = uploadManager,
        permissions = permissions,
        tracker = tracker,
        accountManager = accountManager,
        autoUploadEnabler = autoUploadEnabler,
        backupFolderHelper = backupFolderHelper,
        localPclEnqueuer = localPclEnqueuer,
        autoBackupAdvertising = autoBackupAdvertising,
        backupNotificationManager = backupNotificationManager,
        localeUseCase = localeUseCase,
        ioDispatcher = ioDispatcher,
        owner = owner
    )
}
