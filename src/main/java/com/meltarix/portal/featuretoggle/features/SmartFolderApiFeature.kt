/*
 * Feature toggle that always reports itself disabled by both config and override, while saying it
 * is available for every account. Neither the config block nor the preferences is read.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.FeaturesConfigBlock

class SmartFolderApiFeature(
        private val featuresConfigBlock: FeaturesConfigBlock,
        private val preferences: Preferences
) : Feature {

    override fun isEnabledByConfig(): Boolean {
        // Disabled.
        return false
    }

    override fun isEnabledByOverride(): Boolean {
        // Disabled.
        return false
    }

    override fun isAvailableForAccount(account: Account): Boolean {
        return true
    }
}
