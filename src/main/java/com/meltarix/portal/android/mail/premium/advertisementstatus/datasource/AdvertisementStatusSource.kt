package com.meltarix.portal.android.mail.premium.advertisementstatus.datasource

import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.UpdateUserConfig
import com.meltarix.portal.android.remoteconfig.models.ContractConfig

class AdvertisementStatusSource(
    val updateUserConfig: UpdateUserConfig,
    private val remoteConfigsRepository: RemoteConfigsRepository
) {

    /**
     * Wraps the remote ContractConfig flow for the key value, exposing only each update's adFree
     * flag.
     */
    fun getAdFreeFlow(value: String) = AdFreeFlowMap(remoteConfigsRepository.getRemoteConfig<ContractConfig>(value))
}
