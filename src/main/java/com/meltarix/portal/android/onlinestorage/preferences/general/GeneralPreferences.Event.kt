package com.meltarix.portal.android.onlinestorage.preferences.general

import kotlin.reflect.KClass

/**
 * One-off effects, navigation or opening the PIN dialog, kept apart from screen state.
 */
sealed interface GeneralPreferencesEvent {
    data class NavigateToActivity(val activityClass: KClass<*>) : GeneralPreferencesEvent
    data class ShowPinDialog(val mode: GeneralPreferencesPinDialogMode) : GeneralPreferencesEvent
}
