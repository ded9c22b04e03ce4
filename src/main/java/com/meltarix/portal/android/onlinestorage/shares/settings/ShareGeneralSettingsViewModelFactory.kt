/*
 * Builds ShareGeneralSettingsViewModel instances for a ViewModelProvider, handing each one the
 * eight collaborators this factory was constructed with. The factory keeps no state beyond these
 * references, so every view model it creates shares the same repository, managers and helpers. The
 * provider calls create, which ignores the requested class and always returns this one view model
 * type.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings


import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository
import com.meltarix.portal.android.onlinestorage.shares.settings.analytics.ShareSettingsAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.shares.settings.data.ShareExpirationPeriodManager
import com.meltarix.portal.android.onlinestorage.utils.FileUtilsWrapper
import com.meltarix.portal.android.onlinestorage.utils.ui.IconHelper

class ShareGeneralSettingsViewModelFactory(
    private val sharesRepository: SharesRepository,
    private val shareUrlConstructor: ShareUrlConstructor,
    private val permissionManager: PermissionManager,
    private val expirationPeriodManager: ShareExpirationPeriodManager,
    private val shareSettingsAnalyticsHelper: ShareSettingsAnalyticsHelper,
    private val iconHelper: IconHelper,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val fileUtils: FileUtilsWrapper,
) : ViewModelProvider.Factory {

    /**
     * modelClass is never checked, and the cast to T is unchecked, so the caller receives a
     * ShareGeneralSettingsViewModel whatever class it asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The arguments are positional, so their order must follow the order of the view model
        // constructor's parameters.
        return ShareGeneralSettingsViewModel(
            sharesRepository,
            shareUrlConstructor,
            permissionManager,
            expirationPeriodManager,
            shareSettingsAnalyticsHelper,
            iconHelper,
            onlineStorageAccountManager,
            fileUtils,
        ) as T
    }
}
