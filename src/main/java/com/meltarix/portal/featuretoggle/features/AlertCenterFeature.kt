/*
 * Feature toggle for the alert center. Only its config block switches it on, the override is
 * always off, and only accounts whose brand is 5 or 1 qualify.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.AlertCenterFeatureConfigBlock

internal class AlertCenterFeature(
    private val configBlock: AlertCenterFeatureConfigBlock,
) : Feature {

    override fun isEnabledByConfig() = configBlock.isAlertCenterEnabled()

    override fun isAvailableForAccount(account: Account) = account.brand in setOf(5, 1)

    override fun isEnabledByOverride() = false
}
