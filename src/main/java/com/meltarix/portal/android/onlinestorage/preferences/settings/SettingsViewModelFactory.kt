/*
 * Creates SettingsViewModel for a ViewModelProvider by handing over the same four dependencies the
 * factory was built with. Any other requested class fails.
 */
package com.meltarix.portal.android.onlinestorage.preferences.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig

class SettingsViewModelFactory(
    private val developmentConfig: DevelopmentConfig,
    private val analyticsHelper: SettingsAnalyticsHelper,
    private val hostApi: HostApi,
    private val accountManager: OnlineStorageAccountManager
) : ViewModelProvider.Factory {

    /**
     * The cast to T is unchecked at runtime. It holds because the branch is taken only when T is
     * SettingsViewModel itself or one of its supertypes, such as ViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(c: Class<T>) = when {
        c.isAssignableFrom(SettingsViewModel::class.java) -> {
            SettingsViewModel(
                developmentConfig = developmentConfig,
                analyticsHelper = analyticsHelper,
                hostApi = hostApi,
                accountManager = accountManager
            ) as T
        }

        else -> {
            // Throws IllegalStateException, so asking this factory for an unrelated ViewModel
            // class fails at creation time.
            error("${c.canonicalName} is not assignable from SettingsViewModel")
        }
    }
}
