/*
 * Keeps one communicator per account for each mail-related service and builds it on first request.
 * Each build takes the account's NetworkCommunicator from the lazily resolved provider and
 * combines it with the shared OkHttp client, context and other injected helpers. The cache uses
 * ConcurrentHashMap.computeIfAbsent, so callers asking for the same account at the same time share
 * one instance. If the factory throws AccountUnavailableException, the exception reaches the
 * caller and nothing is cached. The overload that takes a uuid string resolves the account through
 * Preferences and then uses the AccountId path.
 */
package com.meltarix.portal.network

import android.content.Context

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.draftsync.rest.DraftSyncServiceNetworkCommunicator
import com.meltarix.portal.android.mail.mailsync.network.SmartActionServiceNetworkCommunicator
import com.meltarix.portal.android.mail.outboxsync.network.OutboxSyncNetworkCommunicator
import com.meltarix.portal.android.mail.outboxsync.network.SuggestionNetworkCommunicator
import com.meltarix.portal.android.mail.trackandtrace.network.TrackAndTraceNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import com.meltarix.portal.manager.TrafficControlProvider
import com.meltarix.portal.network.modulecommunicators.SecurityVerificationNetworkCommunicator
import com.meltarix.portal.network.modulecommunicators.Tracking2Communicator

import dagger.Lazy

import java.util.concurrent.ConcurrentHashMap

import okhttp3.OkHttpClient

@Deprecated("")
class MailCommunicatorProvider(
    val networkCommunicatorProvider: Lazy<NetworkCommunicatorProvider>,
    val okHttpClient: OkHttpClient,
    val applicationContext: Context,
    val trafficControlProvider: TrafficControlProvider,
    val timeRetriever: TimeRetriever,
    val preferences: Preferences
) {
    /**
     * Per-account MailCommunicator cache, filled lazily by getMailCommunicator(AccountId).
     */
    val accountsToMailCommunicator = ConcurrentHashMap<AccountId, MailCommunicator>()
    val accountsToTrackAndTraceV3NetworkCommunicator =
        ConcurrentHashMap<AccountId, TrackAndTraceNetworkCommunicator>()
    val accountsToDraftSyncServiceNetworkCommunicator =
        ConcurrentHashMap<AccountId, DraftSyncServiceNetworkCommunicator>()
    val accountsToOutboxSyncNetworkCommunicator =
        ConcurrentHashMap<AccountId, OutboxSyncNetworkCommunicator>()
    internal val accountsToSecurityVerificationCommunicator =
        ConcurrentHashMap<AccountId, SecurityVerificationNetworkCommunicator>()
    /**
     * Filled lazily by getSmartActionServiceNetworkCommunicator. Its key is the same AccountId
     * used by the mail communicator cache.
     */
    internal val accountsToSmartActionServiceNetworkCommunicator =
        ConcurrentHashMap<AccountId, SmartActionServiceNetworkCommunicator>()
    val accountsToSettingsNetworkCommunicator =
        ConcurrentHashMap<AccountId, SettingsNetworkCommunicator>()
    internal val accountsToTracking2NetworkCommunicator =
        ConcurrentHashMap<AccountId, Tracking2Communicator>()
    internal val accountsToSuggestionNetworkCommunicator =
        ConcurrentHashMap<AccountId, SuggestionNetworkCommunicator>()

    @Throws(AccountUnavailableException::class)
    fun getMailCommunicator(id: AccountId): MailCommunicator {
        return accountsToMailCommunicator.computeIfAbsent(id) {
            // The Lazy provider is only resolved on a cache miss. An AccountUnavailableException
            // thrown here leaves the map unchanged, so a later call tries again.
            val networkCommunicator = networkCommunicatorProvider.get().getNetworkCommunicator(id)
            MailCommunicator(
                    networkCommunicator = networkCommunicator,
                    okHttpClient,
                    applicationContext,
                    trafficControlProvider,
                    timeRetriever
            )
        }
    }

    @Throws(AccountUnavailableException::class)
    internal fun getSmartActionServiceNetworkCommunicator(id: AccountId): SmartActionServiceNetworkCommunicator {
        return accountsToSmartActionServiceNetworkCommunicator.computeIfAbsent(id) {
            val networkCommunicator = networkCommunicatorProvider.get().getNetworkCommunicator(id)
            SmartActionServiceNetworkCommunicator(
                    applicationContext,
                    networkCommunicator,
                    okHttpClient
            )
        }
    }

    @Deprecated("")
    @Throws(AccountUnavailableException::class)
    fun getMailCommunicator(accountUuid: String): MailCommunicator {
        // A uuid with no stored account and an account whose toAccountId yields null both end in
        // AccountUnavailableException. Otherwise the call goes to the cached AccountId overload.
        return preferences
                .getAccount(accountUuid)
                ?.toAccountId()
                ?.let(::getMailCommunicator)
                ?: throw AccountUnavailableException()
    }
}
