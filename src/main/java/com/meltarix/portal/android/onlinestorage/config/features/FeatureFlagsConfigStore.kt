/*
 * Copies feature flags from a fetched configuration into the app's shared settings preferences and
 * reads them back. At present only the tracking2 flag is stored.
 */
package com.meltarix.portal.android.onlinestorage.config.features

import android.content.Context
import android.content.SharedPreferences

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.edit

import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.cocos.configuration.FeatureFlagsConfiguration

@StabilityInferred(parameters = 0)
class FeatureFlagsConfigStore(
    appContext: Context,
) {

    /**
     * The lazy delegate opens the preferences on first use, not when the store is constructed.
     */
    private val preferences: SharedPreferences by lazy {
        appContext.getSharedPreferences(AppSettingsPreferences.APPLICATION_PREFERENCES, Context.MODE_PRIVATE)
    }

    /**
     * This returns false until applyFeatureFlagConfigs has stored a value at least once.
     */
    fun isTracking2Enabled(): Boolean = preferences.getBoolean(KEY_TRACKING_2_ENABLED, false)

    private fun setTracking2Enabled(value: Boolean) {
        // The core-ktx edit block applies the change asynchronously by default.
        preferences.edit {
            putBoolean(KEY_TRACKING_2_ENABLED, value)
        }
    }

    fun applyFeatureFlagConfigs(featureFlags: FeatureFlagsConfiguration) {
        setTracking2Enabled(featureFlags.tracking2Enabled)
    }

    companion object {
        private const val KEY_TRACKING_2_ENABLED = "tracking2Enabled"
    }
}
