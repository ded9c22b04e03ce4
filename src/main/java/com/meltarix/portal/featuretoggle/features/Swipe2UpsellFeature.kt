/*
 * Switches Swipe2Upsell on from a boolean in the config block's preferences and never by override.
 * It is offered only to accounts whose brand maps to the same app brand name as the brand detected
 * from the running app's package name.
 */
package com.meltarix.portal.featuretoggle.features

import android.content.Context
import com.meltarix.portal.android.lib.brand.Brand
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.mail.maillist.upselling.Swipe2UpsellDebugPreferences
import com.meltarix.portal.ui.maillist.upselling.Swipe2UpsellConfigBlock

/**
 * Implementation of Swipe2Upsell feature.
 */

class Swipe2UpsellFeature internal constructor(
    private val swipe2UpsellConfigBlock: Swipe2UpsellConfigBlock,
    preferences: Swipe2UpsellDebugPreferences,
    private val context: Context
) : Feature {

    override fun isEnabledByOverride(): Boolean = false

    /**
     * A missing key reads as false, so the feature stays off until the config sets it explicitly.
     */
    override fun isEnabledByConfig(): Boolean =
        swipe2UpsellConfigBlock.preferences.get().getBoolean("feature.swipe2upsell.enabled", false)

    override fun isAvailableForAccount(account: Account): Boolean {
        // available only when the account's brand matches the app's brand
        return Brand.getAppBrandName(account.brand) ==
            Brand.getAppBrandName(BrandHelper.detectBrand(context.packageName))
    }
}
