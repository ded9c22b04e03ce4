/*
 * Creates ShareAccessSettingsViewModel instances for the Android lifecycle library. The factory
 * passes its four constructor dependencies straight through to each new view model.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.onlinestorage.shares.SharesRepository
import com.meltarix.portal.android.onlinestorage.shares.settings.data.ShareExpirationPeriodManager
import com.meltarix.portal.android.onlinestorage.shares.settings.data.SharePasswordManager

@Suppress("UNCHECKED_CAST")
class ShareAccessSettingsViewModelFactory(
    private val permissionManager: PermissionManager,
    private val passwordManager: SharePasswordManager,
    private val expirationPeriodManager: ShareExpirationPeriodManager,
    private val sharesRepository: SharesRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ShareAccessSettingsViewModel(
            permissionManager,
            passwordManager,
            expirationPeriodManager,
            sharesRepository
        ) as T
    }
}
