/*
 * A feature toggle that is available for every account and never overridden. It is enabled only
 * when the feature.highlight.module preference is true, and that preference defaults to false when
 * unset.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.FeaturesConfigBlock

class HighlightModuleFeature(
    private val featuresConfigBlock: FeaturesConfigBlock,
) : Feature {
    override fun isAvailableForAccount(account: Account): Boolean {
        return true
    }

    override fun isEnabledByConfig(): Boolean {
        return featuresConfigBlock.preferences.get().getBoolean("feature.highlight.module", false)
    }

    override fun isEnabledByOverride(): Boolean {
        return false
    }
}
