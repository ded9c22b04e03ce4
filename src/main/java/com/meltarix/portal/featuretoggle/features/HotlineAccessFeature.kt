/*
 * A feature toggle for hotline access. Its config state comes from HelpAndFeedbackConfig, and it
 * has no override.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.helpandfeedback.db.HelpAndFeedbackConfig

class HotlineAccessFeature(private val helpAndFeedbackConfig: HelpAndFeedbackConfig) : Feature {

    override fun isAvailableForAccount(account: Account): Boolean {
        // The brand is detected from a fixed package name, so every call compares the account's
        // brand against the same app brand.
        val appBrand = BrandHelper.detectBrand("com.mail.mobile.android.mail")
        return BrandHelper.isAppBrandMatchingBrand(account.brand, appBrand)
    }

    override fun isEnabledByConfig(): Boolean {
        return helpAndFeedbackConfig.isHotlineEnabled()
    }

    override fun isEnabledByOverride(): Boolean {
        return false
    }
}
