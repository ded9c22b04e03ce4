/*
 * Feature toggle for the mail list module. It is available for every account. The config switch is
 * FeaturesConfigBlock.isNewMailListEnabled, and the override is a debug boolean in preference
 * storage.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.featuretoggle.Feature
import com.meltarix.portal.manager.FeaturesConfigBlock

class MailListModuleFeature(
        private val featuresConfigBlock: FeaturesConfigBlock,
        private val preferences: Preferences
) : Feature {

    override fun isAvailableForAccount(account: Account): Boolean {
        return true
    }

    override fun isEnabledByConfig(): Boolean {
        return featuresConfigBlock.isNewMailListEnabled
    }

    override fun isEnabledByOverride(): Boolean {
        // A missing key reads as false, so the override stays off until the debug flag is written.
        return preferences.storage.getBoolean("debug_mail_list_module_enabled", false)
    }
}
