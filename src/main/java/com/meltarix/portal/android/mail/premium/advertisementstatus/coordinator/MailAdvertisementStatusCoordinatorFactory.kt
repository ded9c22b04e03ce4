/*
 * Builds one coordinator per account id and caches it, so later requests for the same account get
 * the same coordinator. The uuid overload looks up the account through the account manager and
 * then takes the account path. Every coordinator gets the same callback and dispatcher.
 */
package com.meltarix.portal.android.mail.premium.advertisementstatus.coordinator

import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.premium.advertisementstatus.AdvertisementStatusCallback
import com.meltarix.portal.android.mail.premium.advertisementstatus.datasource.AdvertisementStatusSourceFactory
import com.meltarix.portal.android.mail.premium.advertisementstatus.di.AdvertisementStatusScope
import kotlinx.coroutines.CoroutineDispatcher
import java.util.concurrent.ConcurrentHashMap

@AdvertisementStatusScope
class MailAdvertisementStatusCoordinatorFactory(
    private val accountManager: AccountManager,
    private val advertisementStatusSourceFactory: AdvertisementStatusSourceFactory,
    private val statusCallback: AdvertisementStatusCallback,
    private val coroutineDispatcher: CoroutineDispatcher
) : AdvertisementStatusCoordinatorFactory {

    /**
     * Entries are never removed, so each coordinator lives as long as this factory.
     */
    private val coordinatorsByAccount = ConcurrentHashMap<AccountId, AdvertisementStatusCoordinator>()

    override suspend fun get(accountUuid: String): AdvertisementStatusCoordinator {
        val account2 = accountManager.getAccount(accountUuid)
        return get(account2)
    }

    override suspend fun get(account: Account2): AdvertisementStatusCoordinator {
        // A cache hit returns early, before any source is created.
        coordinatorsByAccount[account.accountId]?.let { return it }

        val advertisementStatusSource = advertisementStatusSourceFactory.get(account)

        val coordinator = MailAdvertisementStatusCoordinator(
            advertisementStatusSource = advertisementStatusSource,
            callback = statusCallback,
            account2 = account,
            coroutineDispatcher = coroutineDispatcher,
        )

        // If another caller stored a coordinator for this id first, that one is returned and the
        // coordinator and source built here go unused.
        return coordinatorsByAccount.putIfAbsent(account.accountId, coordinator) ?: coordinator
    }
}
