/*
 * Creates GeneralPreferencesViewModel instances for ViewModelProvider, passing the five
 * dependencies it holds to the ViewModel unchanged. Each call to create builds a new instance.
 * Keeping one ViewModel per owner is left to the provider.
 */
package com.meltarix.portal.android.onlinestorage.preferences.general

import android.content.SharedPreferences

import androidx.biometric.BiometricManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.utils.DayAndNightModeHelper

/**
 * [ViewModel] factory to create [GeneralPreferencesViewModel]
 */
class GeneralPreferencesViewModelFactory(
    private val preferences: SharedPreferences,
    private val biometricManager: BiometricManager,
    private val hostApi: HostApi,
    private val analyticsHelper: GeneralSettingsAnalyticsHelper,
    private val dayAndNightModeHelper: DayAndNightModeHelper
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom succeeds when GeneralPreferencesViewModel can be assigned to the
        // requested class, so requests for that class or one of its supertypes, such as ViewModel,
        // are accepted. The cast to T is unchecked.
        return if (modelClass.isAssignableFrom(GeneralPreferencesViewModel::class.java)) {
            GeneralPreferencesViewModel(
                preferences = preferences,
                biometricManager = biometricManager,
                hostApi = hostApi,
                analyticsHelper = analyticsHelper,
                dayAndNightModeHelper = dayAndNightModeHelper
            ) as T
        } else {
            // Any other requested class fails here, and the message names that class.
            throw IllegalArgumentException(
                "${modelClass.canonicalName} is not assignable from GeneralPreferencesViewModel"
            )
        }
    }
}
