package com.meltarix.portal.manager

import com.meltarix.portal.android.mail.premium.provision.data.PremiumProvisioningDataStorage
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument

/**
 * Persists the delay of the premium provisioning; without a value in the config the stored delay
 * stays as it is.
 */
class PremiumProvisioningConfigBlock(
    private val premiumProvisioningDataStorage: PremiumProvisioningDataStorage
) : ConfigBlock<ConfigDocument> {

    override fun persistConfiguration(configDocument: ConfigDocument) {
        configDocument.premiumProvisioning.provisioningDelay?.let {
            premiumProvisioningDataStorage.setPremiumProvisioningDelay(it)
        }
    }

    override fun postConfigHook() {}
}
