package com.meltarix.portal.android.onlinestorage.preferences.general

/**
 * Defaults give a hidden dialog in UNKNOWN mode, which GeneralPreferencesState uses initially.
 */
data class GeneralPreferencesPinDialogState(
    val isVisible: Boolean = false,
    val mode: GeneralPreferencesPinDialogMode = GeneralPreferencesPinDialogMode.UNKNOWN
) {
    override fun toString() = "PinDialogState(isVisible=$isVisible, mode=$mode)"
}
