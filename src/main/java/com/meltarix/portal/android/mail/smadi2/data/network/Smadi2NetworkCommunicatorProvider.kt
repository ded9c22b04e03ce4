/*
 * Keeps one Smadi2NetworkCommunicator per AccountId in a concurrent map. On a cache miss it builds
 * one around that account's NetworkCommunicator, using the shared service provider and header
 * provider, and stores it. Later calls for the same account get the stored instance back.
 */
package com.meltarix.portal.android.mail.smadi2.data.network

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.smadi2.data.network.header.Smadi2HeaderProviderImpl
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import dagger.Lazy
import java.util.concurrent.ConcurrentHashMap

class Smadi2NetworkCommunicatorProvider(
    private val networkCommunicatorProvider: NetworkCommunicatorProvider,
    private val smadiServiceProvider: Lazy<SmadiServiceProvider>,
    private val smadi2HeaderProvider: Smadi2HeaderProviderImpl
) {

    /**
     * Entries are only added here, never removed, so each communicator lives as long as this
     * provider.
     */
    private val accountsToSmadi2NetworkCommunicator: MutableMap<AccountId, Smadi2NetworkCommunicator> = ConcurrentHashMap()

    @Throws(AccountUnavailableException::class, RequestException::class)
    fun getSmadi2NetworkCommunicator(accountId: AccountId): Smadi2NetworkCommunicator {
        var smadi2NetworkCommunicator = accountsToSmadi2NetworkCommunicator[accountId]

        if (smadi2NetworkCommunicator == null) {
            // May throw the declared exceptions, which then propagate before anything is stored,
            // so the next call for that account tries again.
            val networkCommunicator = networkCommunicatorProvider.getNetworkCommunicator(accountId)
            smadi2NetworkCommunicator = Smadi2NetworkCommunicatorImpl(
                networkCommunicator,
                smadiServiceProvider,
                smadi2HeaderProvider
            )
            // Cached only after construction succeeds, so a later lookup for this account takes
            // the fast path at the map read.
            accountsToSmadi2NetworkCommunicator[accountId] = smadi2NetworkCommunicator
        }

        return smadi2NetworkCommunicator
    }
}
