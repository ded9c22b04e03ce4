package com.meltarix.portal.ui.preferences.devsettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

/**
 * Builds the [DevSettingsViewModel] of the developer settings screen.
 */
class DevSettingsViewModelFactory @Inject constructor() : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = DevSettingsViewModel() as T
}
