package com.meltarix.portal.android.mail.premium.advertisementstatus.coordinator

import com.meltarix.portal.android.mail.premium.result.PremiumResultListener
import com.meltarix.portal.android.remoteconfig.models.ContractConfig

class AdvertisementStatusListener(
    private val advertisementStatusCoordinatorFactory: AdvertisementStatusCoordinatorFactory
) : PremiumResultListener {

    override suspend fun onSuccess(accountUuid: String) {
        // The coordinator is fetched, and cached if new, to reach the source and resolved account.
        advertisementStatusCoordinatorFactory.get(accountUuid)
            .run {
                // Stores ContractConfig(true) as this account's user config, keyed by its uuid.
                advertisementStatusSource.updateUserConfig(account2.accountId.uuid, ContractConfig(true))
            }
    }
}
