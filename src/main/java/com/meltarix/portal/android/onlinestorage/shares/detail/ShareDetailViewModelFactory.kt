/*
 * Builds ShareDetailViewModel for a ViewModelProvider, handing on the five dependencies this
 * factory was constructed with.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository

class ShareDetailViewModelFactory(
    val appSettingsPreferences: AppSettingsPreferences,
    val confirmationDialogEventBus: ConfirmationDialogEventBus,
    val shareExpirityDecider: ShareExpirityDecider,
    val shareUrlConstructor: ShareUrlConstructor,
    val sharesRepository: SharesRepository
) : ViewModelProvider.Factory {

    /**
     * Every call builds a new ShareDetailViewModel whatever class c asks for, and the cast to T is
     * not checked here, so callers must only request ShareDetailViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(c: Class<T>) = ShareDetailViewModel(
        appSettingsPreferences,
        confirmationDialogEventBus,
        shareExpirityDecider,
        shareUrlConstructor,
        sharesRepository
    ) as T

}
