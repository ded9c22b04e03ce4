/*
 * Fetches the remote app settings configuration and, on success, writes each section into its own
 * preferences store. The constructor only stores collaborators; doCommand starts the request, and
 * all work happens later in the callback. A developer timestamp can block applying the settings;
 * when it does, the block is reported as a handled crash. Failures are logged and recorded as
 * breadcrumbs, and only failures caused by an IllegalArgumentException become handled crash
 * reports.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos

import com.meltarix.portal.android.cocos.CocosCallback
import com.meltarix.portal.android.cocos.CocosException
import com.meltarix.portal.android.cocos.DefaultCocosRequestExecutor
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessages
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig
import com.meltarix.portal.android.onlinestorage.config.cocos.configuration.AppSettingsConfiguration
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime

import timber.log.Timber

class ApplyAppSettingsCommand(
        private val appSettingsRequestExecutor: DefaultCocosRequestExecutor<AppSettingsConfiguration>,
        private val appSettingsPreferences: AppSettingsPreferences,
        private val autoBackupAdvertising: AutoBackupAdvertising,
        private val registrationConfig: RegistrationConfig,
        private val upsellingConfig: UpsellingConfig,
        private val attentionMessagesManager: AttentionMessagesManager,
        private val developerPreferences: DeveloperPreferences,
        private val currentTime: CurrentTime
) : CompletableCommand {

    override fun doCommand() {
        appSettingsRequestExecutor.executeCocosRequest(object : CocosCallback<AppSettingsConfiguration> {
            override fun onSuccess(result: AppSettingsConfiguration) {
                // Settings are applied only once the current time is past the stored debug
                // timestamp. The default of 0 means any real clock passes the check; a future
                // timestamp suppresses applying the settings until that moment.
                if (System.currentTimeMillis() > developerPreferences.preferences.getLong("debug_suspend_cocos_config", 0)) {
                    val preferences = appSettingsPreferences.preferences
                    val edit = preferences.edit()
                    // Marks that a configuration has been received, written before any section is
                    // inspected so it is set even when every section is null.
                    edit.putBoolean("cloud.appconfig.downloaded", true)
                    edit.apply()
                    result!!.let { settings ->
                        settings.autoBackupNotificationAdConfig?.let {
                            // Three outcomes: show with a counter of 3 or less enables auto
                            // backup, and show false disables it. Show with a counter above 3, for
                            // example 4, leaves the stored flag unchanged.
                            if (it.show && autoBackupAdvertising.preferences.preferences.getInt("numberTimesNotificationShowed", 0) <= 3) {
                                autoBackupAdvertising.preferences.preferences.edit().putBoolean("isAutoBackupEnabled", true).apply()
                            } else if (!it.show) {
                                autoBackupAdvertising.preferences.preferences.edit().putBoolean("isAutoBackupEnabled", false).apply()
                            }
                        }
                        settings.registrationConfiguration?.let {
                            // A null registration section leaves the previously stored URL
                            // untouched rather than clearing it.
                            registrationConfig.preferences.edit().putString("KEY_REGISTRATION_URL", it.url).apply()
                        }
                        settings.upsellingConfiguration?.let {
                            // Both upselling values are written with separate editor commits, so
                            // they are not saved as one atomic change.
                            upsellingConfig.preferences.edit().putInt("upselling.percentage", it.percentage).apply()
                            upsellingConfig.preferences.edit().putInt("upselling.percentage_increment", it.percentageIncrement).apply()
                        }
                        // Store the enabled attention message ids, then dismiss expired or disabled messages
                        val enabledMessageIds = settings.attentionMessageConfiguration?.enabledMessageIds ?: emptyList()
                        val store = attentionMessagesManager.store
                        // Ids are stored as strings because SharedPreferences string sets hold
                        // only String values; duplicate ids collapse into one entry.
                        store.preferencesEditor.putStringSet("attention.enabled.ids", enabledMessageIds.map { id -> id.toString() }.toSet()).apply()
                        // Every known message is checked on every successful fetch, not only those
                        // named in the configuration.
                        AttentionMessages.values().forEach { messages ->
                            val attentionMessage: AttentionMessage = messages.attentionMessage
                            // A message is dismissed when its expirationDate, compared as epoch
                            // milliseconds, has passed or when the store reports messages as not
                            // enabled.
                            if (System.currentTimeMillis() > attentionMessage.expirationDate || !store.isAttentionMessageEnabled()) {
                                attentionMessagesManager.hostApi.dismissAttentionMessage()
                            }
                        }
                    }
                } else {
                    // Reported as a handled crash so that a suspended configuration shows up in
                    // crash tracking without crashing the app.
                    CrashInfo.submitHandledCrash(
                            RuntimeException("Cocos app setting has not been applied " +
                                    "because of the Debug setting. It shouldn't happen" +
                                    " for real users. (Ignore if event comes from dev device)")
                    )
                }
                // Logged in both branches, whether or not the settings were applied.
                Timber.d("CoCoS Got result: $result")
            }

            override fun onError(exception: CocosException) {
                Timber.w(exception, "CoCoS config request failed.")
                // The breadcrumb is attached to later crash reports, giving context even when this
                // failure itself is not submitted.
                CrashInfo.addBreadcrumb(GenericBreadcrumb("Cocos config failed: ${exception.message}", "cocos"))

                // Only this cause is escalated to a crash report; other failures stay as a warning
                // log and breadcrumb.
                if (exception.cause is IllegalArgumentException) {
                    CrashInfo.submitHandledCrash("cant apply cocos config", exception)
                }
            }
        })
    }
}
