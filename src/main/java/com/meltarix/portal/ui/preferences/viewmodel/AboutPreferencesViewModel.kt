/*
 * Holds the about-preferences screen's toggle states and writes the user's changes back to their
 * stores in coroutines. The log-attachment and crash-tracking states are lazy state flows that
 * report true until their stores emit. Debug-settings visibility needs both a remote config switch
 * and a locally stored flag. The account lookup maps the unified-mode id to the default account
 * first.
 */
package com.meltarix.portal.ui.preferences.viewmodel

import android.content.SharedPreferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.DebugSettingsConfig
import com.meltarix.portal.helpandfeedback.db.HelpAndFeedbackConfig
import com.meltarix.portal.trackingcrashes.sentry.SentryConfigStore

import java.util.Locale

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AboutPreferencesViewModel constructor(
    internal val locale: Locale,
    internal val preferences: Preferences,
    private val helpAndFeedbackConfig: HelpAndFeedbackConfig,
    internal val sharedPreferences: SharedPreferences,
    private val sentryConfigStore: SentryConfigStore,
    repository: RemoteConfigsRepository
) : ViewModel() {

    /**
     * Lazily starts collecting on the first subscriber and keeps running in viewModelScope after
     * that.
     */
    val allowAttachLogs = helpAndFeedbackConfig.isFileLoggingAllowed().stateIn(viewModelScope, SharingStarted.Lazily, true)

    /**
     * The local flag is read once, when the ViewModel is built, so later writes to that key do not
     * change this value; an enabled remote config with a false local flag still gives false.
     */
    val debugSettingsVisible = repository
        .getAppConfigFlow(DebugSettingsConfig::class)
        .combine(MutableStateFlow(sharedPreferences.getBoolean("debug_settings_visible", false))) { config, visible ->
            config.isEnabled && visible
        }
        .asLiveData()

    val isCrashTrackingAllowed = sentryConfigStore.configFlow().map { it.isCrashTrackingAllowedByUser }.stateIn(viewModelScope, SharingStarted.Lazily, true)

    fun onAllowAttachLogsChanged(newValue: Boolean) {
        // Because the write runs in viewModelScope, it is cancelled if the ViewModel is cleared
        // before the store call finishes.
        viewModelScope.launch {
            helpAndFeedbackConfig.setFileLoggingAllowed(newValue)
        }
    }

    fun onCrashTrackingToggle(value: Boolean) {
        viewModelScope.launch {
            sentryConfigStore.setCrashTrackingAllowedByUser(value)
        }
    }

    fun getAccount(): Account? {
        // -333 is the value returned when no last-used id is stored; it is then passed to
        // getAccount unchanged.
        var accountId = preferences.getLastUsedAccountId(-333L)
        // -100 stands for unified mode, where the default account is used instead
        if (accountId == -100L) {
            val defaultAccount = preferences.getDefaultAccount()
            if (defaultAccount != null) {
                accountId = defaultAccount.toAccountId().databaseId
            } else {
                // Unified mode without a default account has no account to resolve, so this fails
                // instead of returning null.
                throw IllegalStateException("Default accountId was not set in unified mode")
            }
        }

        return preferences.getAccount(accountId)
    }
}
