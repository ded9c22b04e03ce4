/*
 * Lists what the login feature needs from its host app: monitoring, screenshot policy, intents for
 * the host, launcher, about and login-redirect screens, remote login-wizard config, app
 * identifiers and crash reporting. It also covers suspending work such as news push subscription,
 * calendar sync, config download and combined quota lookup.
 */
package com.meltarix.portal.android.mail.login

import android.app.Activity
import android.content.Intent
import com.meltarix.portal.android.lib.appmon.Monitoring
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.lib.moduleintegrator.module.model.CombinedQuota
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.login.onboarding.data.LoginWizardRemoteConfig

interface LoginModuleAdapter {

    val appMonProxy: Monitoring

    fun isScreenshotEnabled(): Boolean

    fun getHostActivityIntent(accountId: AccountId): Intent

    fun getLauncherActivityIntent(): Intent

    fun getAboutActivityIntent(activity: Activity): Intent

    fun getLoginWizardRemoteConfig(): LoginWizardRemoteConfig

    suspend fun isForceUpdateRequired(): Boolean

    fun webLoginUIEnabled(): Boolean

    fun getApplicationId(): String

    fun getRegistrationUri(): String

    fun buildLoginRedirectIntent(email: String, brand: String): Intent

    fun getLoginWizardSteps(account: Account2, loginWizardHostCallback: LoginWizardHostCallback): List<LoginWizardStep>

    fun submitHandledCrash(throwable: Throwable, description: String)

    suspend fun subscribeForNewsPush(account: Account2)

    suspend fun synchronizeCalendar(account: Account2)

    /**
     * Both callbacks default to no-op lambdas, so callers may pass neither and still call this.
     */
    suspend fun downloadCocosConfigs(onComplete: () -> Unit = {}, onFail: (Throwable) -> Unit = {})

    suspend fun combinedQuota(accountUuid: String): CombinedQuota
}
