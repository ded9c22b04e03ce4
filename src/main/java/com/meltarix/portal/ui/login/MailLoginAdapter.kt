package com.meltarix.portal.ui.login

import android.content.Context

import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.cocosconfig.ConfigUpdater
import com.meltarix.portal.cocosconfig.DownloadCallback
import com.meltarix.portal.commands.CocosCommandProvider
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent
import com.meltarix.portal.modules.ModuleType
import com.meltarix.portal.news.preferences.NewsPreferenceManager
import com.meltarix.portal.news.push.RegisterNewsPushCommand
import com.meltarix.portal.news.push.SubscriptionType
import com.meltarix.portal.trackingcrashes.CrashManager

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class MailLoginAdapter(
    val context: Context,
    val cocosCommandProvider: CocosCommandProvider,
    val configUpdater: ConfigUpdater,
    val backgroundDispatcher :  CoroutineDispatcher,
    val crashManager : CrashManager,
    val appMonProxy : MailAppMonProxy
) {

    companion object {
        // Enables auto backup in the first enabled online storage module, if there is one
        @JvmStatic
        suspend fun enableAutoBackup(address: String) {
            // Casts to the concrete generated component; any other component type throws
            // ClassCastException here.
            val modulesManager =
                (ComponentProvider.getApplicationComponent() as DaggerLiveApplicationComponent.LiveApplicationComponentImpl)
                    .getMailApplication().modulesManager
            modulesManager.orderedEnabledModules
                .asSequence()
                .firstOrNull { it.moduleType === ModuleType.ONLINE_STORAGE }
                ?.moduleApi?.enableAutoBackup(address)
        }
    }

    /*
* COCOS based OnBoarding
*/
    suspend fun downloadCocosConfigs(onComplete: () -> Unit, onFail: (Throwable) -> Unit) {
        // The onboarding UI config command runs on the background dispatcher and finishes before
        // the config update starts.
        withContext(backgroundDispatcher) {
            cocosCommandProvider.onboardingUIConfigCommand.doCommand()
        }
        configUpdater.updateConfig(true, object : DownloadCallback {
            override fun onComplete() = onComplete.invoke()

            override fun onFailure(error: Throwable?) = onFail(error ?: IllegalStateException("Cocos config download failed"))
        })
    }

    suspend fun subscribeForNewsPush(account: Account2) {
        withContext(backgroundDispatcher) {
            // If this registration throws, the breaking-news flag and the push account id are left
            // unchanged.
            RegisterNewsPushCommand(account.accountInterfaceJava, SubscriptionType.NOTIFICATION).doCommand_2()
            val preferenceManager = NewsPreferenceManager()
            preferenceManager.breakingNewsNotificationEnabled = true
            val accountId = account.accountId.databaseId
            // Written with apply(), so the value is persisted to disk asynchronously after this
            // block returns.
            preferenceManager.sharedPreferences.edit().putLong("pushAccountId", accountId).apply()
        }
    }

    fun submitHandledCrash(message: String, throwable: Throwable) {
        crashManager.submitHandledCrash(throwable, message, 1f)
    }
}
