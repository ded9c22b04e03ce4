package com.meltarix.portal.android.mail.premium.advertisementstatus.coordinator

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.premium.advertisementstatus.AdvertisementStatusCallback
import com.meltarix.portal.android.mail.premium.advertisementstatus.datasource.AdvertisementStatusSource

import java.util.concurrent.ConcurrentHashMap

class AdvertisementStatusCoordinatorFactory(
    val accountManager: AccountManager,
    val statusSource: AdvertisementStatusSource,
    val statusCallback: AdvertisementStatusCallback
) {

    /**
     * Keyed by the resolved AccountId, not the uuid string passed to get.
     */
    private val coordinatorsByAccount = ConcurrentHashMap<AccountId, AdvertisementStatusCoordinator>()

    // One coordinator per account; a concurrently stored one wins over the newly created one
    fun get(accountUuid: String): AdvertisementStatusCoordinator {
        // The account is resolved on every call, even when a coordinator is already cached.
        val account2 = accountManager.getAccount(accountUuid)
        val accountId = account2.accountId
        val currentPrefetchCoordinator = coordinatorsByAccount[accountId]
        return if (currentPrefetchCoordinator != null) {
            currentPrefetchCoordinator
        } else {
            val coordinator = AdvertisementStatusCoordinator(statusSource, statusCallback, account2)
            // putIfAbsent returns the earlier entry if another thread stored one first, so every
            // caller shares one instance.
            coordinatorsByAccount.putIfAbsent(accountId, coordinator) ?: coordinator
        }
    }
}
