/*
 * Dagger module that supplies the login feature's shared dependencies from the Context and
 * LoginModuleAdapter passed to its constructor. provideContext exposes that Context, so the shared
 * preferences and install referrer providers here receive it as a parameter. The remaining
 * providers build platform, browser and authentication helpers. None of the methods carries a
 * scope annotation, so Dagger calls the method again for each injection.
 */
package com.meltarix.portal.android.mail.login.di

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.android.installreferrer.api.InstallReferrerClient
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.browser.ExternalUrlLauncher
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.android.mail.login.application.ReportException
import com.meltarix.portal.android.mail.login.onboarding.MailWizardStepProvider
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler
import com.meltarix.portal.looks.R as LooksR
import dagger.Module
import dagger.Provides
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * DI module for Login.
 */
@Module
class LoginInjectionModule(
    private val context: Context,
    private val loginModuleAdapter: LoginModuleAdapter,
) {
    @Provides
    fun provideContext(): Context = context

    @Provides
    fun provideModuleAdapter(): LoginModuleAdapter = loginModuleAdapter

    // Forwards handled crashes to the login adapter
    @Provides
    fun provideReportException(): ReportException = ReportException(loginModuleAdapter)

    @Provides
    fun provideAppUpdateManager(): AppUpdateManager = AppUpdateManagerFactory.create(context)

    /**
     * Delegates to the authentication module's component instead of constructing the handler here.
     */
    @Provides
    fun provideAuthorizationCodeGrantHandler(): AuthorizationCodeGrantHandler =
        AuthenticationModule.getAuthenticationComponent().provideAuthorizationCodeGrantHandler()

    /**
     * Any injection point that asks for a plain CoroutineContext receives Dispatchers.IO.
     */
    @Provides
    fun provideBackgroundDispatcher(): CoroutineContext = Dispatchers.IO

    /**
     * Passes the toolbar color attribute, the no-browser error string and a new
     * ExternalUrlLauncher to CustomTabsLauncher.
     */
    @Provides
    fun provideCustomTabsLauncher(): CustomTabsLauncher =
        CustomTabsLauncher(LooksR.attr.colorCustomTabToolbar, R.string.error_no_browser, ExternalUrlLauncher())

    @Provides
    fun provideDefaultSharedPreferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Only builds the client; connecting it is left to whoever receives it.
     */
    @Provides
    fun provideInstallReferrerClient(context: Context): InstallReferrerClient =
        InstallReferrerClient.newBuilder(context).build()

    @Provides
    fun provideMailWizardStepProvider(accountManager: AccountManager): MailWizardStepProvider =
        MailWizardStepProvider(accountManager)
}
