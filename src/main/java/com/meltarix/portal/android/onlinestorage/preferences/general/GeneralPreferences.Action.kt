package com.meltarix.portal.android.onlinestorage.preferences.general

/**
 * Every input the general preferences screen handles. Data objects override toString to print just
 * their bare name.
 */
sealed interface GeneralPreferencesAction {
    data object LoadPreferences : GeneralPreferencesAction {
        override fun toString() = "LoadPreferences"
    }

    /**
     * Equality uses only mode. The hash adds a constant term, so equal results still hash equally.
     * The printed success flag is always true.
     */
    data class PinDialogResult(
        public val mode: GeneralPreferencesPinDialogMode) : GeneralPreferencesAction {
        override fun toString() = "PinDialogResult(success=true, mode=$mode)"

        // Hashes as if a constant success flag of true were part of the state
        override fun hashCode() = true.hashCode() * 31 + mode.hashCode()
    }

    data class NavigateToQueue(val type: GeneralPreferencesQueueType) : GeneralPreferencesAction
    data object ShowChangePin : GeneralPreferencesAction {
        override fun toString() = "ShowChangePin"
    }

    data class RequestPinProtectionChange(val enabled: Boolean) : GeneralPreferencesAction
    data class RequestBiometricProtectionChange(val enabled: Boolean) : GeneralPreferencesAction
    data object ShowAppearanceDialog : GeneralPreferencesAction {
        override fun toString() = "ShowAppearanceDialog"
    }

    data class ApplyTheme(val theme: String) : GeneralPreferencesAction
    data object DismissAppearanceDialog : GeneralPreferencesAction {
        override fun toString() = "DismissAppearanceDialog"
    }

    data object DismissPinDialog : GeneralPreferencesAction {
        override fun toString() = "DismissPinDialog"
    }
}
