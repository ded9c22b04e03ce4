/*
 * Decides whether an account supports the one-inbox feature. The brand detected for a fixed
 * package name must be 0 or 1, and the account must have the feature both active and chosen.
 */
package com.meltarix.portal.oneinbox

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.brand.BrandHelper

object OneInboxSupportProvider {
    @JvmStatic
    fun isSupported(account: Account): Boolean {
        val packageName = "com.mail.mobile.android.mail"
        val brand = BrandHelper.detectBrand(packageName)
        return when (brand) {
            0, 1 -> {
                account.isOneInboxActive && account.isOneInboxChosen
            }

            else -> false
        }
    }
}
