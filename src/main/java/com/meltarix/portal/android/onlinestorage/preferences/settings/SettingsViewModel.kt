/*
 * Drives the settings screen by keeping the current list of settings items in a StateFlow and
 * sending one-shot navigation requests through a SharedFlow. The UI calls onAction with each user
 * or lifecycle action. OnScreenVisible and RefreshSettings rebuild the item list from the account
 * manager and the development config. A click on an item logs an analytics user action where one
 * is defined, then emits an event that tells the UI which screen or intent to open.
 */
package com.meltarix.portal.android.onlinestorage.preferences.settings

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.DebugViewerActivity
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferencesActivity
import com.meltarix.portal.android.onlinestorage.preferences.notifications.NotificationPreferencesActivity
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SettingsViewModel(
    private val developmentConfig: DevelopmentConfig,
    private val analyticsHelper: SettingsAnalyticsHelper,
    private val hostApi: HostApi,
    private val accountManager: OnlineStorageAccountManager
) : ViewModel() {

    /**
     * Holds an empty default Settings.State until the first OnScreenVisible or RefreshSettings
     * action, and initSettings replaces it as a whole each time it runs.
     */
    private val _state = MutableStateFlow(Settings.State())
    val state = _state.asStateFlow()

    /**
     * Has no replay and no extra buffer, so an event emitted while nothing collects is dropped,
     * and emit waits until every current collector has taken it.
     */
    private val _events = MutableSharedFlow<Settings.Event>()
    val events = _events.asSharedFlow()

    /**
     * Builds the items in a fixed order: General, Notifications, a divider, one Account item per
     * account, a divider, then Debug when the flag is set. For example, two accounts with the flag
     * off give seven items.
     */
    private fun initSettings() {
        _state.value = Settings.State(
            settings = buildList {
                add(SettingsItem.General)
                add(SettingsItem.Notifications)
                add(SettingsItem.Divider)

                // Reads the account list at call time, so an empty list leaves the two dividers
                // next to each other.
                accountManager.listOfAccounts.forEach { onlineStorageAccount ->
                    add(element = SettingsItem.Account(onlineStorageAccount))
                }
                add(SettingsItem.Divider)

                // A missing preference key reads as false, so Debug stays hidden unless the flag
                // was stored as true.
                when (developmentConfig.preferences.getBoolean("development.config.is.development.mode.on", false)) {
                    true -> add(SettingsItem.Debug)
                    false -> Unit
                }
            }.toPersistentList(),
        )
    }

    /**
     * Handles state-building actions synchronously and emits click events from a coroutine.
     */
    fun onAction(action: Settings.Action) {
        when (action) {
            is Settings.Action.OnScreenVisible -> {
                // Logs the screen view on every OnScreenVisible before the list is rebuilt, so a
                // return to the screen logs again and also picks up account changes.
                analyticsHelper.analytics.logEvent(
                    AnalyticsEvent(
                        "settings",
                        BusinessEventType.SCREEN_VIEW,
                        null,
                        null,
                        ApplicationArea.CLOUD,
                        AnalyticsExtraBuilder().extras.toList()
                    )
                )
                initSettings()
            }

            is Settings.Action.RefreshSettings -> initSettings()
            is Settings.Action.OnSettingsItemClick -> viewModelScope.launch {
                // Runs inside viewModelScope because emit can suspend, and the launched work is
                // cancelled when the ViewModel is cleared.
                when (action.item) {
                    is SettingsItem.General -> {
                        analyticsHelper.analytics.logEvent(
                            AnalyticsEvent(
                                "settings",
                                BusinessEventType.USER_ACTION,
                                null,
                                "settings",
                                ApplicationArea.CLOUD,
                                AnalyticsExtraBuilder().apply { userInteraction("general-settings") { } }.extras.toList()
                            )
                        )
                        // Sends only the activity class, and the collector is the one that starts
                        // it.
                        _events.emit(Settings.Event.NavigateToActivity(GeneralPreferencesActivity::class))
                    }

                    is SettingsItem.Notifications -> {
                        analyticsHelper.analytics.logEvent(
                            AnalyticsEvent(
                                "settings",
                                BusinessEventType.USER_ACTION,
                                null,
                                "settings",
                                ApplicationArea.CLOUD,
                                AnalyticsExtraBuilder().apply { userInteraction("notification") { } }.extras.toList()
                            )
                        )
                        _events.emit(Settings.Event.NavigateToActivity(NotificationPreferencesActivity::class))
                    }

                    is SettingsItem.Account -> {
                        analyticsHelper.analytics.logEvent(
                            AnalyticsEvent(
                                "settings",
                                BusinessEventType.USER_ACTION,
                                null,
                                "settings",
                                ApplicationArea.CLOUD,
                                AnalyticsExtraBuilder().apply { userInteraction("account-information") { } }.extras.toList()
                            )
                        )
                        // Passes only the account's id, so the receiving screen has to look the
                        // account up again.
                        _events.emit(Settings.Event.NavigateToAccountInfo(action.item.account.accountId))
                    }

                    is SettingsItem.AccountManagement -> {
                        val addAccountIntent = hostApi.getLoginActivityIntent().apply {
                            // Assignment replaces any flags the host intent already had, so only
                            // FLAG_ACTIVITY_CLEAR_TOP remains.
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        }
                        _events.emit(Settings.Event.LaunchIntent(addAccountIntent))
                    }

                    is SettingsItem.Debug -> _events.emit(Settings.Event.NavigateToActivity(DebugViewerActivity::class))
                    is SettingsItem.Divider -> Unit
                }
            }

            is Settings.Action.OnRemoveAccountClick -> {}
        }
    }
}
