/*
 * Decides whether the breaking-news screen is eligible for an account. The checks run in order:
 * Play services must be available, the breaking-news push preference must not already be enabled,
 * and both brands must match. Failing any check yields false.
 */
package com.meltarix.portal.welcometour.eligibility

import com.meltarix.portal.android.lib.brand.AppBrand
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.welcometour.ports.eligibility.ScreenEligible
import com.meltarix.portal.news.preferences.NewsPreferenceManager
import com.meltarix.portal.push.PlayStoreAvailabilityHelper

import dagger.Lazy

class BreakingNewsEligible(
    private val appBrand: AppBrand,
    private val playStoreAvailabilityHelper: PlayStoreAvailabilityHelper,
    private val newsPreferenceManagerLazy: Lazy<NewsPreferenceManager>
) : ScreenEligible {

    override fun isEligible(account: Account2): Boolean {

        var isEligible = false
        val brand = appBrand.appBrandValueInt
        val playStoreAvailable = playStoreAvailabilityHelper.isGooglePlayServiceAvailable()
        if (!playStoreAvailable) {
            return false
        }
        // The lazy preference manager is created only after Play services are known to be
        // available. A missing key counts as not enabled.
        val isAlreadyEnabled =
            newsPreferenceManagerLazy.get().sharedPreferences.getBoolean("isBreakingNewsPushEnabled", false)
        if (isAlreadyEnabled) {
            return false
        }

        val accountBrand = account.capabilities.brand
        // Only app brand values 0 or 1 pass. For example, brand 2 with a listed account brand
        // still yields false.
        val appAndAccountBrandAreEligible =
            (brand == 0 || brand == 1) && ELIGIBLE_BRANDS.contains(accountBrand)
        if (appAndAccountBrandAreEligible) {
            isEligible = true
        }

        return isEligible
    }

    companion object {
        private val ELIGIBLE_BRANDS = setOf(AccountBrand.GMXNET, AccountBrand.WEBDE, AccountBrand.EUE)
    }
}
