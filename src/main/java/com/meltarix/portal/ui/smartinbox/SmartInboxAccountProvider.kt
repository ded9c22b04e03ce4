/*
 * Picks the account to set up smart inbox for. It walks the available accounts in order and
 * returns the first that the brand matcher supports and whose brand matches the brand detected for
 * the running app, or null if none does.
 */
package com.meltarix.portal.ui.smartinbox

import android.app.Application

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.brand.BrandHelper

class SmartInboxAccountProvider(
    private val application: Application,
    internal val preferences: Preferences,
    private val smartInboxAccountBrandMatcher: SmartInboxAccountBrandMatcher
) {
    fun getAccountToSetupSmartInbox(): Account? {
        return preferences.availableAccounts.asSequence()
            .filter(smartInboxAccountBrandMatcher::isAccountSupported)
            .find {
                BrandHelper.isAppBrandMatchingBrand(
                    it.brand,
                    BrandHelper.detectBrand(application)
                )
            }
    }
}
