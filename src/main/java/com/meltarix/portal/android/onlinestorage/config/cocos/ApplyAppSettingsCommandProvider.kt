/*
 * Builds a ready-to-run ApplyAppSettingsCommand from long-lived app collaborators. Each call
 * creates a new context provider from the accounts present at that moment, a typed response
 * description and a new request executor. These are then handed to the command together with the
 * preference and config stores it writes to. Accounts added after the call are not seen by the
 * returned command.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos

import android.content.Context

import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.cocos.CocosType
import com.meltarix.portal.android.cocos.DefaultCocosRequestExecutor
import com.meltarix.portal.android.cocos.configurationtypes.AppConfigurationType
import com.meltarix.portal.android.cocos.model.CocosRestResponse
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig
import com.meltarix.portal.android.onlinestorage.config.cocos.configuration.AppSettingsConfiguration
import com.meltarix.portal.android.onlinestorage.config.cocos.setup.AppSettingsCocosSetup
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation

import okhttp3.OkHttpClient

class ApplyAppSettingsCommandProvider(
        private val context: Context,
        private val onlineStorageAccountManager: OnlineStorageAccountManager,
        private val packageInformation: PackageInformation,
        private val autoBackupAdvertising: AutoBackupAdvertising,
        private val registrationConfig: RegistrationConfig,
        private val upsellingConfig: UpsellingConfig,
        private val attentionMessagesManager: AttentionMessagesManager,
        private val developerPreferences: DeveloperPreferences,
        private val okHttpClient: OkHttpClient,
        private val appSettingsPreferences: AppSettingsPreferences,
        private val currentTime: CurrentTime
) {

    fun getApplyAppSettingsCommand(): ApplyAppSettingsCommand {
        // The account list is copied into an array here, so the context reflects only the accounts
        // present when the command is built.
        val cocosContextProvider = AppSettingsCocosSetup(context,
                onlineStorageAccountManager.listOfAccounts.toTypedArray(),
                packageInformation,
                appSettingsPreferences)

        // Jackson builds the full generic type CocosRestResponse<AppSettingsConfiguration>, since
        // a plain class literal would lose the type argument to erasure and the payload could not
        // be mapped to AppSettingsConfiguration.
        val javaType = TypeFactory.defaultInstance().constructParametricType(CocosRestResponse::class.java, AppSettingsConfiguration::class.java)
        val cocosType = CocosType(javaType)
        val appSettingsRequestExecutor = DefaultCocosRequestExecutor<AppSettingsConfiguration>(cocosContextProvider,
                cocosType, false, AppConfigurationType(), okHttpClient)
        // The command receives the same preference and config instances the provider holds, so its
        // writes land in the shared stores.
        return ApplyAppSettingsCommand(appSettingsRequestExecutor,
                appSettingsPreferences, autoBackupAdvertising, registrationConfig, upsellingConfig, attentionMessagesManager,
                developerPreferences, currentTime)
    }

}
