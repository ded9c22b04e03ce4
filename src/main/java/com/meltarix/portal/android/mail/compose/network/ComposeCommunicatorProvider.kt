/*
 * Hands out one compose service communicator per account and caches it in a concurrent map. A
 * mailbox id is first resolved to its account. That account's communicator is then reused or built
 * from its network communicator, the shared OkHttpClient and the application context.
 */
package com.meltarix.portal.android.mail.compose.network

import android.content.Context
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.compose.rest.ComposeServiceCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import java.util.concurrent.ConcurrentHashMap
import okhttp3.OkHttpClient

class ComposeCommunicatorProvider(
    private val networkCommunicatorProvider: NetworkCommunicatorProvider,
    private val accountManager: AccountManager,
    private val okHttpClient: OkHttpClient,
    private val applicationContext: Context,
) {
    /**
     * Keyed by account rather than mailbox, so every mailbox of one account shares a communicator;
     * nothing here ever removes an entry.
     */
    private val accountsToComposeServiceNetworkCommunicator = ConcurrentHashMap<AccountId, ComposeServiceCommunicator>()

    @Throws(AccountUnavailableException::class)
    fun getComposeServiceNetworkCommunicator(mailboxId: Long): ComposeServiceCommunicator {
        // The account lookup runs before the cache is touched, so a lookup that throws leaves the
        // map unchanged.
        val accountId = accountManager.getAccount(mailboxId).accountId

        var composeServiceNetworkCommunicator = accountsToComposeServiceNetworkCommunicator[accountId]
        if (composeServiceNetworkCommunicator == null) {
            val networkCommunicator = networkCommunicatorProvider.getNetworkCommunicator(accountId)
            composeServiceNetworkCommunicator = ComposeServiceNetworkCommunicator(
                applicationContext,
                networkCommunicator,
                okHttpClient,
            )
            // Stores the new communicator so later calls for the same account return this instance
            // instead of building another.
            accountsToComposeServiceNetworkCommunicator[accountId] = composeServiceNetworkCommunicator
        }

        return composeServiceNetworkCommunicator
    }
}
