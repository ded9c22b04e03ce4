/*
 * Builds PhotoBackupPreferencesViewModel instances for a ViewModelProvider, passing in the seven
 * collaborators the factory holds.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadEnabler
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions

/**
 * Every view model this factory creates receives these same dependency instances.
 */
class PhotoBackupPreferencesViewModelFactory(
    private val autoUploadManager: AutoUploadManager,
    private val autoUploadEnabler: AutoUploadEnabler,
    private val analyticsHelper: PhotoBackupPreferencesAnalyticsHelper,
    private val androidPermissions: AndroidPermissions,
    private val hostApi: HostApi,
    private val accountManager: OnlineStorageAccountManager,
    private val developerPreferences: DeveloperPreferences
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts PhotoBackupPreferencesViewModel itself or any supertype such as
        // ViewModel, since the created object is then a valid T.
        if (modelClass.isAssignableFrom(PhotoBackupPreferencesViewModel::class.java)) {
            // The cast is unchecked because of generic type erasure; the assignability test above
            // ensures it holds.
            @Suppress("UNCHECKED_CAST")
            return PhotoBackupPreferencesViewModel(
                autoUploadManager,
                autoUploadEnabler,
                analyticsHelper,
                androidPermissions,
                hostApi,
                accountManager,
                developerPreferences
            ) as T
        }
        // Any other requested class, including an unrelated view model, fails here instead of
        // returning null.
        throw IllegalArgumentException(modelClass.canonicalName + " is not assignable from PhotoBackupPreferencesViewModel")
    }
}
