/*
 * Decides whether to open the FedCM page and for which account, and records when it was shown.
 * getFedCMPageUrl checks, in order, the display timing, that an account exists, that a single
 * account can be resolved and that the FEDCM flag is on for it, then fetches an authenticated jump
 * URL and wraps the outcome in Result. setFedCMShown then stores the current time in the store the
 * display logic reads, and sends a tracking event.
 */
package com.meltarix.portal.android.mail.login.fedcm.domain

import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.account.data.UnifiedAccount
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.login.fedcm.data.FedCMSharedLoginJump
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.TechnicalEvent
import com.meltarix.portal.android.mail.tracking.tracking2.WebAppEvent
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.TechnicalEventInfo
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.module_init.FeatureModulesInitializer
import kotlin.jvm.JvmInline

class FedCMRepository(
    private val fedCMSharedLoginJump: FedCMSharedLoginJump,
    private val fedCMDisplayLogic: FedCMDisplayLogic,
    private val accountManager: AccountManager,
    private val fedCMFeatureToggle: FeatureModulesInitializer,
    private val tracker: Tracker,
) {
    @Suppress("ReturnCount")
    suspend fun getFedCMPageUrl(): Result {
        val shouldShowFedCM = fedCMDisplayLogic.shouldShow()

        if (!shouldShowFedCM) {
            return Result.DoNotShow
        }

        // The size is never negative, so this only catches an empty account list.
        if (accountManager.getAccounts().size <= 0) {
            return Result.DoNotShow
        }

        val selectedAccount = accountManager.getLastUsedAccount()

        // For a UnifiedAccount the default account is used instead; any other type, or a null
        // default, ends as a Failure below.
        val account: Account2? = when (selectedAccount) {
            is Account2 -> selectedAccount
            is UnifiedAccount -> accountManager.getDefaultAccount()
            else -> null
        }

        account ?: return Result.Failure(AccountUnavailableException())

        // The account's database id scopes the feature flag to this account, not to the whole app.
        val shouldShowForThisAccount = fedCMFeatureToggle.featureManager.isFeatureActivatedForAccount(
            account.accountId.databaseId,
            FeatureEnum.FEDCM,
        )

        if (!shouldShowForThisAccount) return Result.DoNotShow

        // Success pairs the URL with the account id; any failure is passed on unchanged inside
        // Result.Failure.
        return fedCMSharedLoginJump.getAuthenticatedJumpUrlSafely(account).fold(
            onSuccess = {
                Result.Show(it, account.accountId)
            },
            onFailure = {
                Result.Failure(it)
            },
        )
    }

    suspend fun setFedCMShown(accountId: AccountId) {
        // Records the current time in milliseconds in the FedCM data store that the display logic
        // reads.
        fedCMDisplayLogic.fedCMDataStore.setFedCmDisplayTime(System.currentTimeMillis())
        val event = WebAppEvent.FedCmShowed.run {
            TechnicalEvent(
                applicationArea = applicationArea,
                businessEventType = BusinessEventType.TECHNICAL_EVENT,
                pageTitle = contentName,
                migrationOrientation = pageType,
            )
        }
        // The event is attributed to the given account, with fixed interaction and technical info
        // values attached.
        tracker.callTracker(
            accountId = accountId,
            section = TrackerSection(event),
            additionalInfos = listOf(
                UserInteractionInfo("app-triggers-launch-chrometab_fedcm"),
                TechnicalEventInfo("4"),
            ),
        )
    }

    /**
     * Outcome of getFedCMPageUrl: Show carries the URL and account, DoNotShow means a check
     * declined, and Failure carries the error.
     */
    sealed interface Result {
        data class Show(val url: String, val accountId: AccountId) : Result

        object DoNotShow : Result

        @JvmInline
        value class Failure(val throwable: Throwable) : Result
    }
}
