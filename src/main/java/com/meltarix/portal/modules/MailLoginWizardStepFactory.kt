/*
 * Builds the onboarding steps offered to an account after mail login, one step per optional
 * feature. A step is added only when its feature is available for the account and not already on,
 * and the checks run in a fixed order: contacts, then calendar, then breaking-news push.
 * Availability comes from the account in Preferences plus the CardDAV or CalDAV config block. The
 * on state comes from Android's sync setting for that account under the contacts or calendar
 * authority.
 */
package com.meltarix.portal.modules

import android.app.Application
import android.provider.CalendarContract
import android.provider.ContactsContract

import androidx.compose.runtime.internal.StabilityInferred

import com.meltarix.davsync.syncservice.caldav.CalendarWiper
import com.meltarix.davsync.syncservice.carddav.ContactsWiper
import com.meltarix.davsync.syncservice.setup.BasicSyncSetup
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.mail.login.onboarding.MailWizardStepProvider
import com.meltarix.portal.authentication.login.SyncContactsUseCase
import com.meltarix.portal.manager.CalDavConfigBlock
import com.meltarix.portal.manager.CardDavConfigBlock
import com.meltarix.portal.news.preferences.NewsPreferenceManager
import com.meltarix.portal.push.PlayStoreAvailabilityHelper

@StabilityInferred(parameters = 0)
class MailLoginWizardStepFactory(
    private val application: Application,
    private val preferences: Preferences,
    private val cardDavConfigBlock: CardDavConfigBlock,
    private val calDavConfigBlock: CalDavConfigBlock,
    private val playStoreAvailabilityHelper: PlayStoreAvailabilityHelper,
    private val mailWizardStepProvider: MailWizardStepProvider,
    private val syncContactsUseCase: SyncContactsUseCase,
    private val newsPreferenceManager: NewsPreferenceManager
) {

    /**
     * Returns a copy of the collected steps; it is empty when no feature qualifies, and its order
     * is the order in which the wizard receives the steps.
     */
    fun getEnabledLoginWizardSteps(hostAccount: HostAccount, loginWizardHostCallback: LoginWizardHostCallback): List<LoginWizardStep> {
        val wizardSteps = mutableListOf<LoginWizardStep>()

        if (isContactSynchronizationAvailable(hostAccount.uuid) &&
            !isContactSyncEnabled(hostAccount.uuid)) {
            wizardSteps.add(
                mailWizardStepProvider.provideCardDavStep(
                    application,
                    loginWizardHostCallback,
                    hostAccount.uuid,
                    syncContactsUseCase
                )
            )
        }

        if (isCalendarSynchronizationAvailable(hostAccount.uuid) &&
            !isCalendarSyncEnabled(hostAccount.uuid)) {
            wizardSteps.add(
                mailWizardStepProvider.provideCalDavStep(
                    application,
                    loginWizardHostCallback,
                    hostAccount.uuid
                )
            )
        }
        // The conditions short-circuit, so isNewsPushAvailable, which detects the brand and loads
        // the account, runs only when Play services are present and news notifications are still
        // off.
        if (playStoreAvailabilityHelper.isGooglePlayServiceAvailable()
            && newsPreferenceManager.isBreakingNewsNotificationEnabled().not()
            && isNewsPushAvailable(hostAccount.uuid)) {
            wizardSteps.add(
                mailWizardStepProvider.provideBreakingNewsStep(
                    application,
                    loginWizardHostCallback,
                    hostAccount.uuid
                )
            )
        }

        return wizardSteps.toList()
    }

    /**
     * An unknown account does not block the step, because it counts as DACH and leaves the brand
     * to decide. The non-short-circuit and also evaluates the brand test, e.g. a non-DACH account
     * with brand 0 gives false.
     */
    private fun isNewsPushAvailable(accountUuid: String): Boolean {
        val brand = BrandHelper.detectBrand(application)
        val account = preferences.getAccount(accountUuid)
        // news push is offered only for brands 0 and 1
        return (if (account != null) account.isDach() else true) and (brand == 0 || brand == 1)
    }

    /**
     * An unknown uuid returns false before the config flag or the account's own capability is
     * checked.
     */
    fun isContactSynchronizationAvailable(accountUuid: String): Boolean {
        val account = preferences.getAccount(accountUuid)

        return account != null && cardDavConfigBlock.isCardDavEnabled() && account.canUseContactSync()
    }

    /**
     * Builds a new BasicSyncSetup on each call and asks whether contacts sync is on for the
     * account's Android account. Unknown accounts return false here, but
     * isContactSynchronizationAvailable has already rejected them first.
     */
    fun isContactSyncEnabled(accountUuid: String): Boolean {
        val account = preferences.getAccount(accountUuid) ?: return false

        return BasicSyncSetup(
            application,
            ContactsContract.AUTHORITY,
            ContactsWiper()
        ).isSyncEnabled(account.getShallowAndroidAccount(application))
    }

    fun isCalendarSynchronizationAvailable(accountUuid: String): Boolean {
        val account = preferences.getAccount(accountUuid)

        return account != null && calDavConfigBlock.isCalDavEnabled() && account.canUseCalendarSync()
    }

    /**
     * Same as isContactSyncEnabled, but checks the calendar provider authority with a
     * CalendarWiper.
     */
    fun isCalendarSyncEnabled(accountUuid: String): Boolean {
        val account = preferences.getAccount(accountUuid) ?: return false

        return BasicSyncSetup(
            application,
            CalendarContract.AUTHORITY,
            CalendarWiper()
        ).isSyncEnabled(account.getShallowAndroidAccount(application))
    }
}
