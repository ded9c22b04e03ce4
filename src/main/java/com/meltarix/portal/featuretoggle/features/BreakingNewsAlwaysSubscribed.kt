/*
 * A feature toggle that is available for every account and is never overridden.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.FeaturesConfigBlock

class BreakingNewsAlwaysSubscribed(
    private val configBlock: FeaturesConfigBlock
) : Feature {

    override fun isAvailableForAccount(account: Account): Boolean {
        return true
    }

    override fun isEnabledByConfig(): Boolean {
        // Both keys default to false when unset. This feature also reads the same key that
        // HighlightModuleFeature reads, so turning off the highlight module turns this feature off
        // as well.
        return configBlock.preferences.get().getBoolean("feature.highlight.module", false) &&
            configBlock.preferences.get().getBoolean("feature.breaking.news.always.subscribed", false)
    }

    override fun isEnabledByOverride(): Boolean {
        return false
    }
}
