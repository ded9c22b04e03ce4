package com.meltarix.portal.android.onlinestorage.preferences.general

/**
 * Both fields are required. The printed name omits the GeneralPreferences prefix.
 */
data class GeneralPreferencesAppearanceDialogState(
    val isVisible: Boolean,
    val currentTheme: String,
) {
    override fun toString() = "AppearanceDialogState(isVisible=$isVisible, currentTheme=$currentTheme)"
}
