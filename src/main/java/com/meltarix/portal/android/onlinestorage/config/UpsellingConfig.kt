package com.meltarix.portal.android.onlinestorage.config

import android.content.Context
import android.content.SharedPreferences

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences

class UpsellingConfig(
    context: Context,
    preferences: DeveloperPreferences,
    private val hostApi: HostApi,
) {
    /**
     * Public, and shares the AppSettingsPreferences file and keys. The file is opened on first
     * access.
     */
    val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(AppSettingsPreferences.APPLICATION_PREFERENCES, Context.MODE_PRIVATE)
    }

    /**
     * Upselling goes through the OTT web flow instead of in-app purchase while the stored flag is
     * set; UpsellingConfigMigrator clears it.
     */
    val isUsingOttUpselling: Boolean
        get() = preferences.getBoolean("upselling.use_ott_upsell", false)
}
