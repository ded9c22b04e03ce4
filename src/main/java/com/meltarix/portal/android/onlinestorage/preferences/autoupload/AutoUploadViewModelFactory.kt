/*
 * Builds AutoUploadViewModel instances backed by saved state. The factory holds the view model's
 * collaborators and IO dispatcher, and the lifecycle library calls create with a SavedStateHandle
 * bound to owner. That handle is passed first, followed by the stored collaborators. A request for
 * any other class throws instead of producing a view model.
 */
package com.meltarix.portal.android.onlinestorage.preferences.autoupload

import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.LocaleUseCase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The empty Bundle given to the superclass means the handle has no default arguments when no state
 * has been saved.
 */
class AutoUploadViewModelFactory(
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
    private val ioDispatcher: CoroutineDispatcher,
    owner: SavedStateRegistryOwner,
) : AbstractSavedStateViewModelFactory(owner, Bundle()) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // isAssignableFrom accepts AutoUploadViewModel or any of its supertypes, such as ViewModel
        // itself, so the unchecked cast to T holds.
        return if (modelClass.isAssignableFrom(AutoUploadViewModel::class.java)) {
            AutoUploadViewModel(
                handle,
                uploadManager,
                permissions,
                tracker,
                accountManager,
                autoUploadEnabler,
                backupFolderHelper,
                localPclEnqueuer,
                autoBackupAdvertising,
                backupNotificationManager,
                localeUseCase,
                ioDispatcher,
            ) as T
        } else {
            // An unrelated class, such as another ViewModel subclass, ends here, with its
            // canonical name in the message.
            throw RuntimeException("${modelClass.canonicalName} is not assignable from AutoUploadViewModel")
        }
    }
}
