/*
 * Creates CalDavWizardStep, CardDavWizardStep and NewsPushWizardStep instances for an account
 * given by UUID. Each method resolves the account through AccountManager on every call, then
 * passes it with the context and host callback to the step's constructor. Nothing is cached
 * between calls.
 */
package com.meltarix.portal.android.mail.login.onboarding

import android.content.Context
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.login.onboarding.steps.CalDavWizardStep
import com.meltarix.portal.android.mail.login.onboarding.steps.CardDavWizardStep
import com.meltarix.portal.android.mail.login.onboarding.steps.NewsPushWizardStep
import com.meltarix.portal.authentication.login.SyncContactsUseCase

class MailWizardStepProvider(private val accountManager: AccountManager) {

    fun provideCalDavStep(
        context: Context,
        loginWizardHostCallback: LoginWizardHostCallback,
        accountUuid: String
    ): LoginWizardStep {
        val account = accountManager.getAccount(accountUuid)
        return CalDavWizardStep(context, loginWizardHostCallback, account)
    }

    /**
     * This factory is internal and is the only one that also needs a SyncContactsUseCase, which it
     * passes straight to the step.
     */
    internal fun provideCardDavStep(
        context: Context,
        loginWizardHostCallback: LoginWizardHostCallback,
        accountUuid: String,
        syncContactsUseCase: SyncContactsUseCase
    ): LoginWizardStep {
        val account = accountManager.getAccount(accountUuid)
        return CardDavWizardStep(context, loginWizardHostCallback, account, syncContactsUseCase)
    }

    /**
     * Despite its name, this returns a NewsPushWizardStep, which is ranked 3 in
     * WIZARD_STEP_SORTING_MAP.
     */
    fun provideBreakingNewsStep(
        context: Context,
        loginWizardHostCallback: LoginWizardHostCallback,
        accountUuid: String,
    ): LoginWizardStep {
        val account = accountManager.getAccount(accountUuid)
        return NewsPushWizardStep(context, loginWizardHostCallback, account)
    }
}
