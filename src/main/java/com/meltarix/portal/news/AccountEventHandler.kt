/*
 * Reacts to host account events, and only an added account triggers work beyond logging. When the
 * always-subscribed breaking news feature is on, the new account is resolved from preferences and
 * its id is compared with the news push account id. On a match, a tracking event is recorded and
 * the account is registered for news badge push.
 */
package com.meltarix.portal.news

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountEvents
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.news.preferences.NewsPreferenceManager
import com.meltarix.portal.news.preferences.NewsPushAccountManager
import com.meltarix.portal.news.push.SubscriptionType
import com.meltarix.portal.tracking.MailTrackerSections
import timber.log.Timber

class AccountEventHandler(
    private val featureManager: FeatureManager,
    private val newsPushAccountManager: NewsPushAccountManager,
    private val preferences: Preferences,
    private val newsPushCommandWrapper: NewsPushCommandWrapper,
    private val trackerHelper: Tracker,
) : AccountEvents {

    override fun onAccountDeleted(account: Account) {
        Timber.w("Called onAccountDeleted - deleted account is %s", account.toString())
    }

    override fun onAccountAdded(account: Account) {
        Timber.w("Called onAccountAdded - added account is %s", account.toString())
        subscribeToBreakingNewsPush(account)
    }

    private fun subscribeToBreakingNewsPush(hostAccount: Account) {
        // With this toggle off, adding an account subscribes nothing.
        if (!featureManager.isFeatureEnabled(FeatureEnum.BREAKING_NEWS_ALWAYS_SUBSCRIBED)) {
            return
        }

        // The host account is looked up by uuid. If preferences do not know it, the attempt ends
        // without logging.
        val account = preferences.getAccount(hostAccount.uuid) ?: return
        val magazinePushAccountId = newsPushAccountManager.getNewsPushAccountId(NewsPreferenceManager())

        Timber.d("Check for news push capability of %s and find existing magazinePushAccountId %s", account, magazinePushAccountId)
        // Only the account that matches the news push account id is subscribed. Any other added
        // account is just logged above.
        if (magazinePushAccountId == account.id) {
            Timber.d("New account is matching for news push -> start registering")
            try {
                trackerHelper.callTracker(account.id, MailTrackerSections.NEWS_PUSH_ON_AUTO)
                newsPushCommandWrapper.registerForNewsPush(account, SubscriptionType.NEWS_BADGE)
            } catch (e: CommandException) {
                Timber.e(e, "Error while registering for news push")
            }
        }
    }

    fun onTokenRefreshed(hostAccount: HostAccount) {
        Timber.w("Called onTokenRefreshed - refreshed account is %s", hostAccount.toString())
    }

    override fun onAccountSelected(hostAccount: HostAccount) {
        Timber.w("Called onAccountSelected - refreshed account is %s", hostAccount.toString())
    }
}
