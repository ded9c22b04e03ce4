/*
 * Builds the sharing picker's view model on request from the Android lifecycle library. The
 * factory holds nine dependencies given to its constructor and passes each of them, in the same
 * order, to every SharingPickerViewModel it creates.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository
import com.meltarix.portal.android.onlinestorage.tracking.Tracker

@Suppress("UNCHECKED_CAST")
class SharingPickerViewModelFactory(
    private val compatibleApps: CompatibleApps,
    private val shareUrlConstructor: ShareUrlConstructor,
    private val shareExpirityDecider: ShareExpirityDecider,
    private val sharesRepository: SharesRepository,
    private val tracker: Tracker,
    private val resourceOpenerDecider: ResourceOpenerDecider,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val developerPreferences: DeveloperPreferences,
    private val hostApi: HostApi,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SharingPickerViewModel(
            compatibleApps,
            shareUrlConstructor,
            shareExpirityDecider,
            sharesRepository,
            tracker,
            resourceOpenerDecider,
            onlineStorageAccountManager,
            developerPreferences,
            hostApi,
        ) as T
    }
}
