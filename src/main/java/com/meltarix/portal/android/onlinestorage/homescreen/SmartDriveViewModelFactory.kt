/*
 * Builds SmartDriveViewModel instances for a ViewModelProvider, passing in the dependencies held
 * by the factory. The provider calls create with the class it wants. When SmartDriveViewModel fits
 * that class, a new instance is returned; any other class is rejected with an exception.
 */
package com.meltarix.portal.android.onlinestorage.homescreen

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.album.repository.AlbumRepository
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.fragment.navigation.Navigation
import com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveTabNavController
import com.meltarix.portal.android.onlinestorage.homescreen.data.MissingBackupFolderDialogStore
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus
import com.meltarix.portal.android.onlinestorage.photoreminders.repository.PhotoRemindersRepository
import com.meltarix.portal.android.onlinestorage.quota.QuotaUploadRestarter
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.permissioncenter.repository.PortalPermissionRepository

/**
 * The factory only holds the objects given to its constructor. Each call to create builds a fresh
 * view model from those same shared objects.
 */
internal class SmartDriveViewModelFactory(
    private val appContext: Context,
    private val hostApi: HostApi,
    private val accountManager: OnlineStorageAccountManager,
    private val navigation: Navigation,
    private val androidPermissions: AndroidPermissions,
    private val singleEventStoragePermissionRevokedEventBus: SingleEventStoragePermissionRevokedEventBus,
    private val quotaUploadRestarter: QuotaUploadRestarter,
    private val missingBackupFolderDialogStore: MissingBackupFolderDialogStore,
    private val photoRemindersRepository: PhotoRemindersRepository,
    private val portalPermissionRepository: PortalPermissionRepository,
    private val smartDriveAnalyticsHelper: SmartDriveAnalyticsHelper,
    private val developerPreferences: DeveloperPreferences,
    private val navController: SmartDriveTabNavController,
    private val albumRepository: AlbumRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(c: Class<T>): T {
        // This accepts any class that SmartDriveViewModel can be assigned to. Both
        // SmartDriveViewModel::class.java and ViewModel::class.java pass, while an unrelated
        // ViewModel subclass falls through to the exception below.
        if (c.isAssignableFrom(SmartDriveViewModel::class.java)) {
            // The unchecked cast to T holds because of the check above. The arguments must follow
            // the order of the SmartDriveViewModel constructor's parameters, since several of them
            // could share a type.
            return SmartDriveViewModel(
                appContext,
                hostApi,
                accountManager,
                navigation,
                androidPermissions,
                singleEventStoragePermissionRevokedEventBus,
                quotaUploadRestarter,
                missingBackupFolderDialogStore,
                photoRemindersRepository,
                portalPermissionRepository,
                smartDriveAnalyticsHelper,
                developerPreferences,
                navController,
                albumRepository
            ) as T
        }
        // canonicalName is null for local or anonymous classes, so in that case the message begins
        // with "null".
        throw IllegalArgumentException(c.canonicalName + " is not assignable from SmartDriveViewModel")
    }
}
