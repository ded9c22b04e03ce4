package com.meltarix.portal.android.onlinestorage.preferences.general

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Every field has a default, so the no-argument form is an empty list with both dialogs hidden.
 */
data class GeneralPreferencesState(
    val preferences: ImmutableList<GeneralPreferencesItem> = persistentListOf(),
    val pinDialogState: GeneralPreferencesPinDialogState = GeneralPreferencesPinDialogState(),
    val appearanceDialogState: GeneralPreferencesAppearanceDialogState = GeneralPreferencesAppearanceDialogState(false, ""),
) {
    override fun toString() =
        "State(preferences=$preferences, pinDialogState=$pinDialogState, appearanceDialogState=$appearanceDialogState)"

    companion object {
        /**
         * Single shared starting state. All fields are val, so changes go through copy.
         */
        val Initial = GeneralPreferencesState()
    }
}
