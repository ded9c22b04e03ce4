package com.meltarix.portal.android.remoteconfig.internal.data.network

import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.remoteconfig.internal.data.AccountStrategy
import com.meltarix.portal.android.remoteconfig.internal.data.local.RemoteConfigDebugDataStore
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import kotlinx.coroutines.CoroutineDispatcher
import java.util.concurrent.ConcurrentHashMap

/**
 * Class to provide an instance of [ConfixCommunicator] depending on the [AccountStrategy].
 * If strategy is [AccountStrategy.Guest], then the [GuestConfixCommunicator] will be provided,
 * otherwise a [ConfixNetworkCommunicator] for an existing account.
 *
 * @property retrofitServiceFactory used by [ConfixNetworkCommunicator] to create the required [ConfixService]
 * @property ioDispatcher used by [ConfixNetworkCommunicator] to run network calls on this dispatcher
 * @property accountsToSmadi2NetworkCommunicator[ConcurrentHashMap] threadsafe map that holds an instance of
 * [ConfixCommunicator] for corresponding [AccountStrategy.User]s.
 */
internal class ConfixCommunicatorProvider(

    private val guestConfixCommunicator: GuestConfixCommunicator,
    private val networkCommunicatorProvider: NetworkCommunicatorProvider,
    private val accountManager: AccountManager,
    private val retrofitServiceFactory: RetrofitServiceFactory,
    private val ioDispatcher: CoroutineDispatcher,
    remoteConfigDebugDataStore: RemoteConfigDebugDataStore
) {
    /**
     * Keyed by the strategy itself, so a cache hit depends on how AccountStrategy.User compares
     * for equality.
     */
    private val accountsToSmadi2NetworkCommunicator: ConcurrentHashMap<AccountStrategy, ConfixCommunicator> =
        ConcurrentHashMap()

    /**
     * Provides the [ConfixCommunicator] for the given [strategy]
     */
    suspend fun provide(strategy: AccountStrategy): ConfixCommunicator {
        // Guest always gets the same shared communicator and is never cached; only User strategies
        // go through the map.
        return when (strategy) {
            AccountStrategy.Guest -> guestConfixCommunicator
            is AccountStrategy.User -> {
                // Account and network communicator are looked up on every call, even when a cached
                // communicator is returned below.
                val account = accountManager.getAccount(strategy.uuid)
                val networkCommunicator = networkCommunicatorProvider.getNetworkCommunicator(account.accountId)

                // prevents redundant service creations
                accountsToSmadi2NetworkCommunicator[strategy]
                    ?: ConfixNetworkCommunicator(
                        networkCommunicator,
                        retrofitServiceFactory,
                        ioDispatcher
                    ).also { accountsToSmadi2NetworkCommunicator[strategy] = it }
            }
        }
    }

}
