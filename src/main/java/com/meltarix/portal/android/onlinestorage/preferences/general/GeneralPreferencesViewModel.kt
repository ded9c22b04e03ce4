/*
 * Drives the general preferences screen. It builds a list of items from stored SharedPreferences
 * flags, from the owner of the host lock screen and from biometric availability, and it turns UI
 * actions into state changes, preference writes and one-off events. Every input arrives through
 * onAction. Actions that change a stored flag write the flag first and then call loadPreferences,
 * so the list is always rebuilt from storage. The state flow holds the item list and the PIN and
 * appearance dialog states, the shared flow carries navigation and PIN dialog requests, and a
 * chosen theme is saved and then applied as the default night mode on the main thread.
 */
package com.meltarix.portal.android.onlinestorage.preferences.general

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatDelegate
import androidx.biometric.BiometricManager
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueActivity
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueActivity
import com.meltarix.portal.android.onlinestorage.utils.DayAndNightModeHelper
import com.meltarix.portal.modules.ModuleType

import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Contains the logic for the general preferences screen
 */
class GeneralPreferencesViewModel(
    private val preferences: SharedPreferences,
    private val biometricManager: BiometricManager,
    private val hostApi: HostApi,
    analyticsHelper: GeneralSettingsAnalyticsHelper,
    private val dayAndNightModeHelper: DayAndNightModeHelper
) : ViewModel() {

    /**
     * Each change replaces the whole state with a modified copy.
     */
    private val _state = MutableStateFlow(GeneralPreferences.State.Initial)
    val state = _state.asStateFlow()

    /**
     * This flow has no replay or buffer. An event emitted while nothing collects is dropped, and
     * when collectors exist, emit suspends until each one has received the event, which is why
     * every emit runs inside a viewModelScope launch.
     */
    private val _events = MutableSharedFlow<GeneralPreferences.Event>()
    val events = _events.asSharedFlow()

    init {
        // The item list is built during construction, so the first value a collector sees already
        // reflects the stored preferences.
        onAction(GeneralPreferences.Action.LoadPreferences)
        // The screen view is logged once per ViewModel instance, so a configuration change that
        // keeps this ViewModel does not log it again.
        analyticsHelper.analytics.logEvent(
            AnalyticsEvent(
                "general-settings",
                BusinessEventType.SCREEN_VIEW,
                null,
                null,
                ApplicationArea.CLOUD,
                emptyList(),
            )
        )
    }

    /**
     * Only isVisible is passed, so the dialog mode falls back to the PinDialogState default.
     */
    private fun dismissPinDialog() {
        _state.update { it.copy(pinDialogState = GeneralPreferences.PinDialogState(isVisible = false)) }
    }

    /**
     * Loads current preferences and updates the state
     */
    private fun loadPreferences() {
        // Only the preferences field is replaced at the end; the dialog states are carried over
        // from this snapshot.
        val state = _state.value
        val updatedItems = buildList {
            add(GeneralPreferencesItem.SubHeading(title = R.string.cloud_pref_text_general_title))
            add(GeneralPreferencesItem.DownloadQueue)
            add(GeneralPreferencesItem.UploadQueue)
            // PIN settings are only offered when running inside the mail host
            if (hostApi.getLockScreen().owner.moduleType == ModuleType.MAIL) {
                add(GeneralPreferencesItem.Divider)
                add(GeneralPreferencesItem.SubHeading(title = R.string.cloud_pref_text_pin_title))
                // A missing key reads as false, which shows the toggle off and hides the set-PIN
                // and biometric rows.
                val isPinProtectionEnabled = preferences.getBoolean("enablepinprotection", false)
                add(GeneralPreferencesItem.PinProtection(isEnabled = isPinProtectionEnabled))
                if (isPinProtectionEnabled) {
                    add(GeneralPreferencesItem.SetPin)
                    // The stored toggle value is shown even when biometrics are unavailable. Any
                    // canAuthenticate result other than BIOMETRIC_SUCCESS marks the row as
                    // unavailable. For example, a mail host with PIN on yields eight items, with
                    // PIN off six items, and any other host three items.
                    val toggleState = preferences.getBoolean("cloud_enablebiometricprotection", false)
                    add(
                        GeneralPreferencesItem.BiometricProtection(
                            isEnabled = toggleState,
                            isAvailable = biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
                        )
                    )
                }
            }
        }
        _state.value = state.copy(preferences = updatedItems.toPersistentList())
    }

    /**
     * Interprets the given [action].
     *
     * @param action The [GeneralPreferences.Action] to be processed.
     */
    fun onAction(action: GeneralPreferences.Action) {
        when (action) {
            is GeneralPreferences.Action.LoadPreferences -> loadPreferences()

            // Region: Pin Protection

            is GeneralPreferences.Action.RequestPinProtectionChange -> {
                // While a PIN dialog is visible, repeated requests neither emit a second
                // ShowPinDialog nor change the mode.
                if (!_state.value.pinDialogState.isVisible) {
                    // No flag is written at this point. Enabling or disabling PIN protection only
                    // takes effect when a PinDialogResult arrives.
                    val dialogMode = if (action.enabled) {
                        GeneralPreferences.PinDialogMode.ENABLE_PIN
                    } else {
                        GeneralPreferences.PinDialogMode.DISABLE_PIN
                    }
                    _state.update {
                        it.copy(
                            pinDialogState = GeneralPreferences.PinDialogState(
                                isVisible = true,
                                mode = dialogMode
                            )
                        )
                    }
                    viewModelScope.launch { _events.emit(GeneralPreferences.Event.ShowPinDialog(dialogMode)) }
                }
            }

            is GeneralPreferences.Action.RequestBiometricProtectionChange -> {
                // The biometric flag is stored directly, without a dialog, and the list is then
                // rebuilt so the toggle reflects the saved value.
                preferences.edit {
                    putBoolean("cloud_enablebiometricprotection", action.enabled)
                }
                return loadPreferences()
            }

            // Region: Pin dialog

            is GeneralPreferences.Action.PinDialogResult -> {
                // The dialog is hidden before the mode is inspected, so this happens for every
                // result, including an unknown mode.
                dismissPinDialog()
                return when (action.mode) {
                    GeneralPreferences.PinDialogMode.ENABLE_PIN -> {
                        // For example, an ENABLE_PIN result stores true, and the reload then adds
                        // the SetPin and BiometricProtection rows.
                        preferences.edit { putBoolean("enablepinprotection", true) }
                        loadPreferences()
                    }
                    GeneralPreferences.PinDialogMode.DISABLE_PIN -> {
                        preferences.edit { putBoolean("enablepinprotection", false) }
                        loadPreferences()
                    }
                    // Changing the PIN leaves the stored flag untouched, so only the list is
                    // refreshed.
                    GeneralPreferences.PinDialogMode.CHANGE_PIN -> loadPreferences()
                    else -> Timber.w("PinDialogMode is unknown!")
                }
            }
            is GeneralPreferences.Action.DismissPinDialog -> dismissPinDialog()

            // Region: Navigation and Actions
            is GeneralPreferences.Action.NavigateToQueue -> {
                viewModelScope.launch {
                    _events.emit(
                        GeneralPreferences.Event.NavigateToActivity(
                            activityClass = when (action.type) {
                                // The event carries the activity class, and the collector performs
                                // the navigation.
                                GeneralPreferences.QueueType.DOWNLOAD -> DownloadQueueActivity::class
                                GeneralPreferences.QueueType.UPLOAD -> UploadQueueActivity::class
                            }
                        )
                    )
                }
            }
            is GeneralPreferences.Action.ShowChangePin -> {
                // This uses the same visibility guard as the enable and disable requests.
                if (!_state.value.pinDialogState.isVisible) {
                    val dialogMode = GeneralPreferences.PinDialogMode.CHANGE_PIN
                    _state.update {
                        it.copy(
                            pinDialogState = GeneralPreferences.PinDialogState(
                                isVisible = true,
                                mode = dialogMode
                            )
                        )
                    }
                    viewModelScope.launch {
                        _events.emit(
                            GeneralPreferences.Event.ShowPinDialog(mode = dialogMode)
                        )
                    }
                }
            }
            is GeneralPreferences.Action.ShowAppearanceDialog -> {
                // A missing key or a null result both become "0".
                val currentTheme = dayAndNightModeHelper.preferences.getString("cloud_theme", "0") ?: "0"
                _state.value = _state.value.copy(
                    appearanceDialogState = GeneralPreferences.AppearanceDialogState(
                        isVisible = true,
                        currentTheme = currentTheme
                    )
                )
            }
            is GeneralPreferences.Action.DismissAppearanceDialog -> {
                // currentTheme is kept, so the next ApplyTheme compares against the theme that was
                // last shown or applied.
                _state.value = _state.value.copy(
                    appearanceDialogState = GeneralPreferences.AppearanceDialogState(
                        isVisible = false,
                        currentTheme = _state.value.appearanceDialogState.currentTheme
                    )
                )
            }
            is GeneralPreferences.Action.ApplyTheme -> {
                // Choosing the theme that is already current changes nothing: the dialog state
                // stays as it is and nothing is stored.
                if (action.theme != _state.value.appearanceDialogState.currentTheme) {
                    _state.value = _state.value.copy(
                        appearanceDialogState = GeneralPreferences.AppearanceDialogState(false, action.theme)
                    )
                    dayAndNightModeHelper.preferences.edit { putString("cloud_theme", action.theme) }
                    // For example, "1" maps to MODE_NIGHT_NO and "2" maps to MODE_NIGHT_YES, while
                    // "0" or any other value maps to MODE_NIGHT_FOLLOW_SYSTEM.
                    val mode = when (action.theme) {
                        "1" -> AppCompatDelegate.MODE_NIGHT_NO
                        "2" -> AppCompatDelegate.MODE_NIGHT_YES
                        else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                    }
                    // The call is posted to the main looper, so the night mode is set on the main
                    // thread after this action has finished updating state and storage.
                    Handler(Looper.getMainLooper()).post { AppCompatDelegate.setDefaultNightMode(mode) }
                } else Unit
            }
        }
    }
}
