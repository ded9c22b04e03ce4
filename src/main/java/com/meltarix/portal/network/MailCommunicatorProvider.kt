package com.meltarix.portal.network

import android.content.Context

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.mailsync.network.SmartActionServiceNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import com.meltarix.portal.manager.TrafficControlProvider
import com.meltarix.portal.network.modulecommunicators.Tracking2Communicator

import dagger.Lazy

import java.util.concurrent.ConcurrentHashMap

import okhttp3.OkHttpClient

/**
 * Keeps one communicator per account and kind, built on the first request and reused after that.
 */
@Deprecated("")
class MailCommunicatorProvider(
    private val networkCommunicatorProvider: Lazy<NetworkCommunicatorProvider>,
    private val okHttpClient: OkHttpClient,
    private val applicationContext: Context,
    private val trafficControlProvider: TrafficControlProvider,
    private val timeRetriever: TimeRetriever,
    private val preferences: Preferences
) {
    /**
     * Keyed by AccountId. Nothing removes entries here, so a communicator lives as long as this
     * provider.
     */
    private val accountsToMailCommunicator = ConcurrentHashMap<AccountId, MailCommunicator>()
    private val accountsToTrackAndTraceV3NetworkCommunicator =
        ConcurrentHashMap<AccountId, TrackAndTraceV3NetworkCommunicator>()
    private val accountsToDraftSyncServiceNetworkCommunicator =
        ConcurrentHashMap<AccountId, DraftSyncServiceNetworkCommunicator>()
    private val accountsToOutboxSyncNetworkCommunicator =
        ConcurrentHashMap<AccountId, OutboxSyncNetworkCommunicator>()
    private val accountsToSecurityVerificationCommunicator =
        ConcurrentHashMap<AccountId, SecurityVerificationCommunicator>()
    private val accountsToSmartActionServiceNetworkCommunicator =
        ConcurrentHashMap<AccountId, SmartActionServiceNetworkCommunicator>()
    private val accountsToSettingsNetworkCommunicator =
        ConcurrentHashMap<AccountId, SettingsNetworkCommunicator>()
    private val accountsToTracking2NetworkCommunicator =
        ConcurrentHashMap<AccountId, Tracking2Communicator>()
    private val accountsToSuggestionNetworkCommunicator =
        ConcurrentHashMap<AccountId, SuggestionCommunicator>()

    @Throws(AccountUnavailableException::class)
    fun getMailCommunicator(id: AccountId): MailCommunicator {
        // A cached instance is returned without touching the network communicator provider. Only a
        // miss resolves it.
        return accountsToMailCommunicator[id] ?: run {
            // The Lazy provider is first resolved here, on the first miss. If this throws
            // AccountUnavailableException, nothing is cached.
            val networkCommunicator = networkCommunicatorProvider.get().getNetworkCommunicator(id)
            MailCommunicator(
                    networkCommunicator = networkCommunicator,
                    okHttpClient,
                    applicationContext,
                    trafficControlProvider,
                    timeRetriever
            ).also { accountsToMailCommunicator[id] = it }
        }
    }

    @Throws(AccountUnavailableException::class)
    fun getSmartActionServiceNetworkCommunicator(id: AccountId): SmartActionServiceNetworkCommunicator {
        return accountsToSmartActionServiceNetworkCommunicator[id] ?: run {
            val networkCommunicator = networkCommunicatorProvider.get().getNetworkCommunicator(id)
            SmartActionServiceNetworkCommunicator(
                    applicationContext,
                    networkCommunicator,
                    okHttpClient
            ).also { accountsToSmartActionServiceNetworkCommunicator[id] = it }
        }
    }

    /**
     * Resolves the uuid to an AccountId through preferences. An unknown uuid, or an account that
     * yields no id, throws AccountUnavailableException instead of returning null.
     */
    @Deprecated("")
    @Throws(AccountUnavailableException::class)
    fun getMailCommunicator(accountUuid: String): MailCommunicator {
        return preferences
                .getAccount(accountUuid)
                ?.toAccountId()
                ?.let(::getMailCommunicator)
                ?: throw AccountUnavailableException()
    }
}
