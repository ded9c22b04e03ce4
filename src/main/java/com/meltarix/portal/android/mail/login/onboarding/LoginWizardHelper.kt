/*
 * Decides whether the login wizard reminder may be shown and assembles the ordered wizard steps
 * for an account. Steps come from the login module adapter for the account looked up by UUID, plus
 * one step added here. They are then ordered by a comparator keyed on each step's class simple
 * name. Timestamps, the shown count and the tracking target group live in LoginWizardStorage, and
 * the update methods only delegate to it.
 */
package com.meltarix.portal.android.mail.login.onboarding

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.onboarding.data.LoginWizardStorage
import com.meltarix.portal.android.mail.login.onboarding.steps.NotificationPermissionWizardStep
import com.meltarix.portal.android.mail.login.onboarding.steps.SuccessWizardStep
import com.meltarix.portal.android.mail.login.tracking.Source
import android.os.Build

class LoginWizardHelper(
    private val context: Context,
    private val loginWizardStorage: LoginWizardStorage,
    private val loginModuleAdapter: LoginModuleAdapter,
    private val accountManager: AccountManager,
    private val timeRetriever: TimeRetriever
) {

    fun shouldShowLoginWizardReminder(accountUuid: String?): Boolean {
        if (accountUuid.isNullOrBlank()) {
            return false
        }

        val loginWizardRemoteConfig = loginModuleAdapter.getLoginWizardRemoteConfig()
        val timeNow = timeRetriever.currentTimeMillis

        // The comparison is strict: with lastShownWizard 1000, timeout 500 and now 1500, 1500 <
        // 1500 is false, so the wizard still counts as recently shown.
        val notRecentlyShownWizard =
            loginWizardStorage.lastShownWizard + loginWizardRemoteConfig.wizardShownTimeout < timeNow
        val notRecentlyShownReminder =
            loginWizardStorage.lastShownReminder + loginWizardRemoteConfig.reminderTimeout < timeNow

        // Steps are built with a no-op callback only to test whether any exist. This lookup runs
        // even when other conditions are already false, because every value is computed before the
        // && chain.
        val moduleItemsAvailable =
            getOptionalLoginWizardSteps(accountUuid, object : LoginWizardHostCallback {
                override fun onActivated() = Unit
                override fun showError(errorMessage: String) = Unit
                override fun askAndroid13NotificationPermission() = Unit
            }).isNotEmpty()

        val isReminderEnabledInConfig = loginWizardRemoteConfig.isReminderEnabled
        // The check uses <=, so a stored count equal to wizardMaxShowCount still passes.
        val wizardCountNotExceeded =
            loginWizardStorage.wizardShownCount <= loginWizardRemoteConfig.wizardMaxShowCount

        return isReminderEnabledInConfig &&
            moduleItemsAvailable &&
            wizardCountNotExceeded &&
            notRecentlyShownWizard &&
            notRecentlyShownReminder
    }

    fun getSortedLoginWizardSteps(
        accountUuid: String,
        loginWizardHostCallback: LoginWizardHostCallback
    ): List<LoginWizardStep> {
        val moduleSteps = getOptionalLoginWizardSteps(accountUuid, loginWizardHostCallback)
        // Exactly one extra step is added: the notification permission step when notifications are
        // off on API 33 or later, otherwise the success step.
        val additionalStep = if (areNotificationsDisabledForAndroid13()) {
            NotificationPermissionWizardStep(context, loginWizardHostCallback)
        } else {
            SuccessWizardStep(context, loginWizardHostCallback)
        }
        return (moduleSteps + additionalStep).sortedWith(LOGIN_WIZARD_COMPARATOR)
    }

    private fun areNotificationsDisabledForAndroid13(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    private fun getOptionalLoginWizardSteps(
        accountUuid: String,
        loginWizardHostCallback: LoginWizardHostCallback
    ): List<LoginWizardStep> {
        val account = accountManager.getAccount(accountUuid)
        return loginModuleAdapter.getLoginWizardSteps(account, loginWizardHostCallback)
    }

    fun updateWizardShownTime() {
        loginWizardStorage.updateWizardShownTime()
    }

    fun updateWizardShownCount() {
        loginWizardStorage.updateWizardShownCount()
    }

    fun updateReminderShownTime() {
        loginWizardStorage.updateReminderShownTime()
    }

    /**
     * Only SNACKBAR reports the stored group; every other source yields an empty string.
     */
    fun getTargetGroupForTracking(source: Source): String =
        when (source) {
            Source.SNACKBAR -> loginWizardStorage.targetGroup
            else -> ""
        }

    fun updateTargetGroup(source: Source) {
        // Only INSTALL writes the group; other sources leave the stored value unchanged.
        if (source == Source.INSTALL) {
            loginWizardStorage.targetGroup = "tg1"
        }
    }

    companion object {
        /**
         * The map was built with withDefault, so getValue returns 50 for any class name it lacks,
         * including a null simpleName. Unknown steps therefore sort after the ranked ones and
         * before the top-ranked last step.
         */
        internal val LOGIN_WIZARD_COMPARATOR = compareBy<LoginWizardStep> {
            WIZARD_STEP_SORTING_MAP.getValue(it::class.simpleName)
        }
    }
}
