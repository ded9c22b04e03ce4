/*
 * Wraps the app's private SharedPreferences file to read and write a flag that records whether
 * onboarding has been displayed, and reads it as false when it is unset.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding

import android.content.Context
import android.content.SharedPreferences

class OnboardingStore(context: Context) {

    companion object {
        const val PREFS_NAME = "OnlineStorage.AppSettings"
    }

    enum class PrefKeys {
        ONBOARDING_DISPLAYED;
    }

    val preferences: SharedPreferences by lazy { context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) }
    /**
     * The editor is created lazily once and setOnboardingDisplayed reuses it on each call, and
     * each call's apply writes asynchronously.
     */
    val preferencesEditor: SharedPreferences.Editor by lazy { preferences.edit() }

    val isOnboardingDisplayed: Boolean
        get() = preferences.getBoolean(PrefKeys.ONBOARDING_DISPLAYED.name, false)

    fun setOnboardingDisplayed(displayed: Boolean) {
        preferencesEditor.putBoolean(PrefKeys.ONBOARDING_DISPLAYED.name, displayed).apply()
    }
}
