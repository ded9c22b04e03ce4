/*
 * Declares the contract of a general preferences screen: an immutable State with the preference
 * list and the visibility of a PIN dialog and an appearance dialog, Actions sent in from the UI,
 * and one-off Events that ask for navigation or a PIN dialog. Dialog state and the ShowPinDialog
 * event carry a PinDialogMode, which PinDialogResult echoes back.
 */
package com.meltarix.portal.android.onlinestorage.preferences.general

import kotlin.reflect.KClass

interface GeneralPreferences {

    data class State(
        val preferences: List<GeneralPreferencesItem> = emptyList(),
        val pinDialogState: PinDialogState = PinDialogState(),
        val appearanceDialogState: AppearanceDialogState = AppearanceDialogState(),
    ) {
        companion object {
            /**
             * Same as State(): an empty list with both dialogs hidden.
             */
            val Initial = State()
        }
    }

    sealed interface Action {
        data object LoadPreferences : Action

        data class RequestPinProtectionChange(val enabled: Boolean) : Action

        data object ShowChangePin : Action

        data object ShowAppearanceDialog : Action

        data object DismissAppearanceDialog : Action

        data class ApplyTheme(val theme: String) : Action

        data object DismissPinDialog : Action

        /**
         * Sent only when a PIN operation succeeded; the mode tells which one it answers.
         */
        data class PinDialogResult(val mode: PinDialogMode) : Action {
            /**
             * This is declared in the body, not the constructor, so it is left out of equals,
             * hashCode, toString and copy.
             */
            val success: Boolean get() = true
        }

        data class RequestBiometricProtectionChange(val enabled: Boolean) : Action

        data class NavigateToQueue(val type: QueueType) : Action
    }

    sealed interface Event {
        /**
         * KClass<*> accepts any class, so the type doesn't limit the target to activities.
         */
        data class NavigateToActivity(val activityClass: KClass<*>) : Event
        data class ShowPinDialog(val mode: PinDialogMode) : Event
    }

    data class PinDialogState(
        val isVisible: Boolean = false,
        val mode: PinDialogMode = PinDialogMode.UNKNOWN,
    )

    data class AppearanceDialogState(
        val isVisible: Boolean = false,
        val currentTheme: String = "",
    )

    enum class PinDialogMode {
        ENABLE_PIN,
        DISABLE_PIN,
        CHANGE_PIN,
        UNKNOWN,
    }

    enum class QueueType {
        UPLOAD,
        DOWNLOAD,
    }
}
