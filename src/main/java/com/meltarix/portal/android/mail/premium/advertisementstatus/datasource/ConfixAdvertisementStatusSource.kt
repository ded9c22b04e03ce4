/*
 * Keeps ad-free status in per-user remote config: it writes and reads a ContractConfig keyed by
 * the account's uuid.
 */
package com.meltarix.portal.android.mail.premium.advertisementstatus.datasource

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.UpdateUserConfig
import com.meltarix.portal.android.remoteconfig.models.ContractConfig

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ConfixAdvertisementStatusSource(
    private val updateUserConfig: UpdateUserConfig,
    private val remoteConfigsRepository: RemoteConfigsRepository,
) : AdvertisementStatusSource {
    override suspend fun hideAds(accountId: AccountId) {
        // Hiding ads writes ContractConfig(true) for this user, and getAdFreeFlow reads that
        // config back.
        updateUserConfig(accountId.uuid, ContractConfig(true))
    }

    /**
     * Each emitted user config maps to its adFree flag; unlike the mobile-context source, repeated
     * equal values are not filtered here.
     */
    override fun getAdFreeFlow(accountId: AccountId): Flow<Boolean> =
        remoteConfigsRepository.getUserConfigFlow(accountId.uuid, ContractConfig::class)
            .map { it.adFree }
}
