/*
 * Applies each received MobileContext to its stored account. It sets the pay mail status, the ad
 * visibility, the public IP, the onboarding flavour, the feature flags, the OneInbox state and the
 * test groups, then saves the account. Ad visibility lives in a StateFlow map keyed by AccountId,
 * and both hideAds and incoming contexts write to it. onMobileContextReceived blocks its calling
 * thread while the onboarding flavour is saved. The account must already exist in Preferences, or
 * the method throws NullPointerException.
 */
package com.meltarix.portal.network

import com.meltarix.portal.account.Editor
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.mobilecontext.MobileContext
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.welcometour.data.store.WelcomeTourDataStoreApi
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.maillist.OneInboxRepository
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.util.TestGroupHelper

import dagger.Lazy

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking

import timber.log.Timber

class MobileContextListener(
    private val preferences: Preferences,
    private val payMailManager: PayMailManager,
    private val oneInboxRepository: OneInboxRepository,
    private val welcomeTourDataStoreApiLazy: Lazy<WelcomeTourDataStoreApi>
) : NetworkCommunicatorProvider.MobileContextListener {
    private val _advertisementStatusFlow = MutableStateFlow<Map<AccountId, Boolean>>(emptyMap())
    override val showAdsStatus: StateFlow<Map<AccountId, Boolean>> = _advertisementStatusFlow.asStateFlow()

    /** Marks the account's ads as hidden until the next mobile context reports otherwise. */
    override suspend fun hideAds(accountId: AccountId) {
        // Map plus replaces any existing entry for the account, so the map holds exactly one value
        // per account.
        _advertisementStatusFlow.update { it + (accountId to false) }
    }

    override fun onMobileContextReceived(accountId: AccountId, mobileContext: MobileContext) {
        val account = preferences.getAccount(accountId.uuid)!!
        val accountPreferences = account.preferences

        // The pay mail status code is 1 when the context reports pay mail and 2 otherwise.
        val payMailStatus = if (mobileContext.isPayMail)
            1
        else
            2

        payMailManager.setPayMailStatus(payMailStatus, account.mUuid)
        // Parsing is strict and case-sensitive: only "true" or "false" change the flow. Null or
        // text such as "TRUE" leaves the previous value in place.
        mobileContext.showAdvertising()
                ?.toBooleanStrictOrNull()
                ?.let { adsVisible ->
                    _advertisementStatusFlow.update {
                        // Both branches end with one entry for accountId mapped to adsVisible.
                        if (it.containsKey(accountId)) {
                            it - accountId + (accountId to adsVisible)
                        } else {
                            it + (accountId to adsVisible)
                        }
                    }
                }

        account.publicIPAddress = mobileContext.publicIPAddress
        // The public IP is also written to shared storage under the key "publicIPAddress",
        // separately from the account save below.
        val editor = Editor(preferences.storage)
        editor.putString("publicIPAddress", mobileContext.publicIPAddress)
        editor.commit()

        if (mobileContext.onboardingFlavor != null) {
            // runBlocking holds the current thread until saveFlavour finishes. The data store is
            // resolved on the first context that carries a flavour.
            runBlocking {
                welcomeTourDataStoreApiLazy.get().saveFlavour(account.mUuid, mobileContext.onboardingFlavor)
            }
        }

        // ignoreCase makes "TRUE" or "True" count as active. Null or any other text turns the flag
        // off.
        account.isTrackAndTraceActive = "true".equals(mobileContext.trackAndTraceV3IsActive, true)
        account.isOrdersCategoryActive = "true".equals(mobileContext.ordersIsActive, true)
        account.isSmartInboxNewsletterActive = "true".equals(mobileContext.newslettersIsActive, true)
        account.isSocialMediaCategoryActive = "true".equals(mobileContext.socialMediaIsActive, true)

        with(oneInboxRepository) {
            val accountUuid = account.mUuid
            account.isOneInboxActive = isOneInboxAvailableByPermission(accountUuid)
            // Persists the OneInbox flag before the repository's stored state is read.
            account.save(accountPreferences, true)

            // remember that OneInbox has been enabled for this account
            val hasUsedOneInboxInPast = userIdOneInboxStateMapFlow.value[account.accountId]?.isOneInboxFeatureEnabled == true
            // hasUsedOneInbox is only ever set to true here and never cleared. It triggers a
            // second save only when the repository shows the feature enabled for this account.
            if (hasUsedOneInboxInPast) {
                account.hasUsedOneInbox = true
                account.save(accountPreferences, true)
            }

            // update clients cached OneInbox state
            updateState(account.accountId)
        }

        // Only the social media test group is collected. A null entry goes through the helper's
        // name filter like any other value.
        val testgroups = listOf(
                mobileContext.socialMediaTestgroup,
        )

        // Duplicates drop out in the set, the helper filters out incorrect group names, and the
        // result is copied into a new HashSet.
        account.testgroups = testgroups
                .toHashSet()
                .let(TestGroupHelper::filterIncorrectGroupNames)
                .let { HashSet(it) }

        val applicationComponent = ComponentProvider.getApplicationComponent()
        // This save goes through the application component's Preferences rather than the instance
        // passed to the constructor.
        account.save(applicationComponent.getPreferences(), true)

        // the flag is only cleared in memory, after the account has been saved
        if (account.isFirstLogin) {
            account.isFirstLogin = false
        }
        // Logs the public IP at debug level through Timber.
        Timber.d("publicIPAddress: Mobile context received, public IP Address = " + mobileContext.publicIPAddress)
    }
}
