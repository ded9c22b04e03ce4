/*
 * Feature toggle for the all-mails tab that depends only on its config block. The override is
 * always off and every account qualifies.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.FeaturesConfigBlock

internal class AllMailsTabFeature(private val configBlock: FeaturesConfigBlock) : Feature {
    override fun isEnabledByConfig() = configBlock.isAllMailsTabEnabled()

    override fun isEnabledByOverride() = false

    override fun isAvailableForAccount(account: Account) = true
}
