package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.remoteconfig.ConfixFeatureToggle
import com.meltarix.portal.android.remoteconfig.RemoteConfigModule
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.FeaturesConfigBlock

internal class AdFreeFromConfixFeature(
    private val configBlock: FeaturesConfigBlock,
) : Feature, ConfixFeatureToggle {

    override fun isEnabledByConfig(): Boolean = configBlock.isAdFreeFromConfixEnabled()

    /**
     * Follows the global remote-config override flag, shared with every feature using it.
     */
    override fun isEnabledByOverride(): Boolean = RemoteConfigModule.overrideEnabled

    /**
     * Only accounts whose brand value is 5 or 1 qualify, whatever the config or override says.
     */
    override fun isAvailableForAccount(account: Account): Boolean = account.brand in setOf(5, 1)

    /**
     * Whether the account reads its advertisement status from Confix: as FeatureManager decides,
     * the config or the override switches the feature on and the account must qualify.
     */
    override fun isEnabled(accountId: AccountId): Boolean {
        val account = ComponentProvider.getApplicationComponent().preferences.getAccount(accountId.uuid) ?: return false
        return (isEnabledByConfig() || isEnabledByOverride()) && isAvailableForAccount(account)
    }
}
