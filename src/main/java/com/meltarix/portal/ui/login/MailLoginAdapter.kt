/*
 * Implements LoginModuleAdapter, through which the login module reaches app services: config
 * downloads, news push, crash reporting, feature toggles, wizard configuration and the intents for
 * the host, launcher and about screens. Blocking work such as commands, preference writes and sync
 * setup runs on the injected backgroundDispatcher via withContext. A few members bypass the
 * constructor and read the application component directly, casting it to the live implementation
 * to reach app monitoring and the modules manager. Calls that depend on a module go through the
 * modules manager and return without effect, or with an empty result, when that module is not
 * enabled.
 */
package com.meltarix.portal.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.CalendarContract

import com.meltarix.davsync.syncservice.caldav.CalendarWiper
import com.meltarix.davsync.syncservice.setup.BasicSyncSetup
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.lib.moduleintegrator.module.model.CombinedQuota
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.onboarding.data.LoginWizardRemoteConfig

import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.cocosconfig.ConfigUpdater
import com.meltarix.portal.cocosconfig.DownloadCallback
import com.meltarix.portal.commands.CocosCommandProvider
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.android.lib.appmon.Monitoring
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent
import com.meltarix.portal.manager.ConfigHandler
import com.meltarix.portal.manager.LoginWizardConfigBlock
import com.meltarix.portal.modules.MailModule
import com.meltarix.portal.modules.ModuleType
import com.meltarix.portal.news.preferences.NewsPreferenceManager
import com.meltarix.portal.news.push.RegisterNewsPushCommand
import com.meltarix.portal.news.push.SubscriptionType
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.preferences.AboutActivity

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class MailLoginAdapter(
    val context: Context,
    val cocosCommandProvider: CocosCommandProvider,
    val configUpdater: ConfigUpdater,
    val configHandler: ConfigHandler,
    val featureManager: FeatureManager,
    val loginWizardConfigBlock: LoginWizardConfigBlock,
    val backgroundDispatcher :  CoroutineDispatcher,
    val crashManager : CrashManager,
    val preferences: Preferences
) : LoginModuleAdapter {

    /** The graph's app monitoring, read when the login reports an event. */
    override val appMonProxy: Monitoring
        get() = (ComponentProvider.getApplicationComponent() as DaggerLiveApplicationComponent.LiveApplicationComponentImpl)
            .mailAppMonProxyProvider.get()

    /**
     * Static, so callers without an adapter instance can trigger backup; all state comes from the
     * application component.
     */
    companion object {
        // Enables auto backup in the first enabled online storage module, if there is one
        @JvmStatic
        suspend fun enableAutoBackup(address: String) {
            // The as-cast throws ClassCastException if the application component is not the live
            // implementation.
            val modulesManager =
                (ComponentProvider.getApplicationComponent() as DaggerLiveApplicationComponent.LiveApplicationComponentImpl)
                    .getMailApplication().getModulesManager()
            // asSequence makes the search lazy, so it stops at the first match; when nothing
            // matches, the safe calls turn the whole chain into a no-op.
            modulesManager.orderedEnabledModules
                .asSequence()
                .firstOrNull { it.moduleType === ModuleType.ONLINE_STORAGE }
                ?.moduleApi?.enableAutoBackup(address)
        }
    }

    /*
* COCOS based OnBoarding
*/
    override suspend fun downloadCocosConfigs(onComplete: () -> Unit, onFail: (Throwable) -> Unit) {
        // withContext suspends until the onboarding UI command returns, so it always finishes
        // before the config download starts.
        withContext(backgroundDispatcher) {
            cocosCommandProvider.onboardingUIConfigCommand.doCommand()
        }
        // The result is reported through DownloadCallback, not returned; each callback forwards to
        // the matching lambda passed in.
        configUpdater.updateConfig(true, object : DownloadCallback {
            override fun onComplete() = onComplete.invoke()

            // A null error becomes an IllegalStateException, because onFail only accepts a
            // non-null Throwable.
            override fun onFailure(error: Throwable?) = onFail(error ?: IllegalStateException("Cocos config download failed"))
        })
    }

    override suspend fun subscribeForNewsPush(account: Account2) {
        withContext(backgroundDispatcher) {
            // Registration and the preference writes below all run on the background dispatcher.
            RegisterNewsPushCommand(account.accountInterfaceJava, SubscriptionType.NOTIFICATION).doCommand()
            val preferenceManager = NewsPreferenceManager()
            preferenceManager.isBreakingNewsNotificationEnabled = true
            val accountId = account.accountId.databaseId
            // Stores the account's database id under the key pushAccountId; apply() writes it
            // asynchronously.
            preferenceManager.sharedPreferences.edit().putLong("pushAccountId", accountId).apply()
        }
    }

    /**
     * Reorders the arguments for CrashManager; the third argument is fixed at 1f for every report.
     */
    fun submitHandledCrash(message: String, throwable: Throwable) {
        crashManager.submitHandledCrash(throwable, message, 1f)
    }

    /**
     * Swaps the interface's argument order and delegates to the overload above, so both entry
     * points send identical reports.
     */
    override fun submitHandledCrash(throwable: Throwable, description: String) =
        submitHandledCrash(description, throwable)

    /**
     * Reads an app-wide flag on MailApplication, not injected state.
     */
    override fun isScreenshotEnabled(): Boolean = MailApplication.screenshotsEnabled

    // Opens the mail list of the given account, as the re-login screen does.
    override fun getHostActivityIntent(accountId: AccountId): Intent =
        Intent(context, HostActivity::class.java)
            .setAction("open_mail_account")
            .putExtra("MailListFragment.AccountId", accountId.databaseId)

    override fun getLauncherActivityIntent(): Intent = Intent(context, HostActivity::class.java)

    /**
     * Uses the calling activity as the context instead of the stored application context.
     */
    override fun getAboutActivityIntent(activity: Activity): Intent = Intent(activity, AboutActivity::class.java)

    /**
     * The four values are read from loginWizardConfigBlock on every call, so each call reflects
     * the block's current values.
     */
    override fun getLoginWizardRemoteConfig(): LoginWizardRemoteConfig = LoginWizardRemoteConfig(
        loginWizardConfigBlock.isReminderEnabled(),
        loginWizardConfigBlock.getWizardShownTimeout(),
        loginWizardConfigBlock.getReminderShownTimeout(),
        loginWizardConfigBlock.getWizardMaxShowCount(),
    )

    override suspend fun isForceUpdateRequired(): Boolean =
        featureManager.isFeatureEnabled(FeatureEnum.FORCE_APP_UPDATE)

    override fun webLoginUIEnabled(): Boolean = featureManager.isFeatureEnabled(FeatureEnum.WEB_LOGIN)

    override fun getApplicationId(): String = context.packageName

    override fun getRegistrationUri(): String = configHandler.getRegistrationUrl(context)

    // Nothing in the app calls this: it leads to the start screen, which sends a user without
    // an account to the login.
    override fun buildLoginRedirectIntent(email: String, brand: String): Intent = getLauncherActivityIntent()

    // The mail module's wizard steps (contacts, calendar, breaking news) for the new account.
    override fun getLoginWizardSteps(account: Account2, loginWizardHostCallback: LoginWizardHostCallback): List<LoginWizardStep> {
        // Returns an empty list when the MAIL module is not enabled or its moduleApi is not a
        // MailModule.
        val mailModule = ComponentProvider.getApplicationComponent().mailApplication.getModulesManager()
            .getEnabledModule(ModuleType.MAIL)?.moduleApi as? MailModule ?: return emptyList()
        // Which steps are enabled is decided by the mail module's step factory, given the Java
        // account interface and the host callback.
        return mailModule.stepFactory.getEnabledLoginWizardSteps(account.accountInterfaceJava, loginWizardHostCallback)
    }

    // Switches calendar sync on for the account, the state the calendar wizard step checks.
    override suspend fun synchronizeCalendar(account: Account2) {
        withContext(backgroundDispatcher) {
            // When preferences hold no account for this uuid, or it yields no Android account, the
            // call returns without touching sync.
            val androidAccount = preferences.getAccount(account.accountId.uuid)?.getShallowAndroidAccount(context)
                ?: return@withContext
            // Enables sync for the calendar provider authority on that Android account; a
            // CalendarWiper is passed to the setup helper.
            BasicSyncSetup(context, CalendarContract.AUTHORITY, CalendarWiper()).updateSyncEnabled(androidAccount, true)
        }
    }

    // Nothing in the app calls this, and mail has no quota source here: both quotas stay unknown.
    override suspend fun combinedQuota(accountUuid: String): CombinedQuota = CombinedQuota()
}
