/*
 * Reads the shared "theme" preference to decide whether the app shows dark and which summary label
 * the theme setting shows. Brand darkness builds on that: some brand ids are always dark, and the
 * rest follow the preference.
 */
package com.meltarix.portal.android.mail.commons.util

import android.content.Context
import android.content.res.Configuration

import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceManager

import com.meltarix.portal.android.commons.R
import com.meltarix.portal.android.lib.brand.BrandHelper

private const val PREF_THEME = "theme"

class DayAndNightModeHelper(val context: Context) : Preference.SummaryProvider<ListPreference> {

    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Dark when the stored value is "2", or when it is "0" or missing and the system night mode is
     * on. "1" or any other value gives light, as do missing resources.
     */
    val isInDarkMode: Boolean
        get() = (preferences.getString(PREF_THEME, "0") ?: "0") == "2" ||
            (preferences.getString(PREF_THEME, "0") ?: "0") == "0" &&
            context.resources?.configuration?.run {
                uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
            } == true

    // Brand ids as returned by BrandHelper.detectBrand
    val isBrandColorDark: Boolean
        get() = when (BrandHelper.detectBrand(context.packageName)) {
            // Brand ids 0, 2, 3, 5 and 6 always count as dark; 1 and every unlisted id fall back
            // to isInDarkMode.
            1 -> isInDarkMode

            0, 2, 3,
            -> true

            5, 6,
            -> true

            else -> isInDarkMode
        }

    /**
     * Any value other than "1" or "2", including a missing one, shows the system-settings label.
     */
    override fun provideSummary(preference: ListPreference): CharSequence {
        return context.getString(
            when (preferences.getString(PREF_THEME, "0")) {
                "1" -> R.string.pref_text_appearance_light_theme
                "2" -> R.string.pref_text_appearance_dark_theme
                "0" -> R.string.pref_text_appearance_system_settings
                else -> R.string.pref_text_appearance_system_settings
            },
        )
    }
}
