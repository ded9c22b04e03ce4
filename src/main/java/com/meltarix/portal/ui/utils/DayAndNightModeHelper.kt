package com.meltarix.portal.ui.utils

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration

import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceManager

import com.mail.mobile.android.mail.R
import com.meltarix.portal.android.lib.brand.BrandHelper

import kotlin.jvm.JvmOverloads

/**
 * The class for the Day and Night mode. Handle all operations relative to the theme changes.
 */
class DayAndNightModeHelper(
    private val context: Context
) : Preference.SummaryProvider<ListPreference> {
    /**
     * A missing "theme" key or a null value is read as PREFERENCE_VALUE_THEME_SYSTEM.
     */
    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * By default, is set to the current setting otherwise new theme will be set
     */
    @JvmOverloads
    fun applyTheme(newMode: String = preferences.getString("theme", PREFERENCE_VALUE_THEME_SYSTEM) ?: PREFERENCE_VALUE_THEME_SYSTEM) {
        // Maps the stored string to an AppCompat mode. For example, "2" gives MODE_NIGHT_YES.
        val theme = when (newMode) {
            PREFERENCE_VALUE_THEME_FORCE_DAY -> {
                AppCompatDelegate.MODE_NIGHT_NO
            }
            PREFERENCE_VALUE_THEME_FORCE_NIGHT -> {
                AppCompatDelegate.MODE_NIGHT_YES
            }
            else -> {
                // Preference value PREFERENCE_VALUE_THEME_SYSTEM or any unknown value
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        }
        // This applies app-wide, and AppCompat recreates running activities whose night mode
        // changes.
        AppCompatDelegate.setDefaultNightMode(theme)
    }

    /**
     * Return if the application is in a "dark" theme otherwise "light" theme
     * Note: when the preference follows the system, the system's night mode is checked
     */
    fun isInDarkMode(): Boolean {
        // && binds tighter than ||, so the system uiMode is only checked when the setting is
        // SYSTEM. Null resources or configuration give false, and so does an unknown stored value.
        if (getCurrentSetting() == PREFERENCE_VALUE_THEME_FORCE_NIGHT ||
            (getCurrentSetting() == PREFERENCE_VALUE_THEME_SYSTEM) &&
            context.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        ) {
            return true
        }
        return false
    }

    /**
     * Will return if the brand color is dark or not.
     */
    fun isBrandColorDark(): Boolean {
        return when (BrandHelper.detectBrand(context.packageName)) {
            // These brand codes always count as dark. Every other brand follows isInDarkMode().
            0, 2, 3, 5, 6 -> {
                true
            }

            else -> {
                isInDarkMode()
            }
        }
    }

    /**
     * Retrieve the current setting from Shared Preferences
     */
    private fun getCurrentSetting(): String = preferences.getString("theme", PREFERENCE_VALUE_THEME_SYSTEM) ?: PREFERENCE_VALUE_THEME_SYSTEM

    /**
     * Provide a summary of the current active setting
     */
    override fun provideSummary(preference: ListPreference): CharSequence {
        return when (getCurrentSetting()) {
            PREFERENCE_VALUE_THEME_SYSTEM -> {
                context.getString(R.string.pref_text_appearance_system_settings)
            }
            PREFERENCE_VALUE_THEME_FORCE_DAY -> {
                context.getString(R.string.pref_text_appearance_light_theme)
            }
            PREFERENCE_VALUE_THEME_FORCE_NIGHT -> {
                context.getString(R.string.pref_text_appearance_dark_theme)
            }
            else -> {
                // An unknown stored value is summarised as the system setting, which matches the
                // fallback in applyTheme.
                context.getString(R.string.pref_text_appearance_system_settings)
            }
        }
    }

    companion object {
        /**
         * The values are strings because ListPreference stores its entry values as strings.
         */
        const val PREFERENCE_VALUE_THEME_SYSTEM = "0"
        const val PREFERENCE_VALUE_THEME_FORCE_DAY = "1"
        const val PREFERENCE_VALUE_THEME_FORCE_NIGHT = "2"
    }
}
