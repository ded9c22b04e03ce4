/*
 * Sets the legacy upselling entry point info for the selected account, unless personalized entry
 * points are enabled and supported for the navigation drawer. Upselling shows only for an account
 * with a real id that passes the upsell feature check, the pay mail check, and the in-app purchase
 * availability check for its entry point.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPoint
import com.meltarix.portal.android.inapppurchase.entrypoint.model.EntryPointInfo
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.features.AccountValue
import com.meltarix.portal.android.mail.premium.EntryPoint as PremiumEntryPoint

class ShouldShowUpSellingUpdate(private val viewModel: NavigationDrawerViewModelImpl) {
    suspend fun run() {

        if (viewModel.featureManager.isFeatureEnabled(FeatureEnum.PERSONALIZED_ENTRY_POINTS)
            && EntryPoint.isEntryPointSupported(EntryPoint.MAIL_NAV_DRAWER)){
            // The personalized entry point is in charge here, the legacy entry point info stays untouched
            return
        }

        val account = viewModel.selectedAccount
        val shouldShowLegacyUpSelling = if (account == null || account.accountId == -100L) {
            false
        } else {
            val upselling = viewModel.upsellFeature.isUpsellPossible(AccountValue.AccountObject(account))
                    && viewModel.payMailManager.isUpsellingPossible(account)
            if (upselling) {
                // The entry point id depends on the account's isGMXCom flag.
                val entryPointId = PremiumEntryPoint.getEntryPointForAccount(account.isGMXCom, PremiumEntryPoint.MAIL_NAV_DRAWER)
                viewModel.iapWrapper.isEntryPointAvailable(entryPointId)
            } else {
                false
            }
        }
        val entryPointIdForLegacyUpsell = "legacy_upsell"

        // Written even when false, so a previous account's upselling info is replaced.
        viewModel._entryPointInfo.value = EntryPointInfo(null, shouldShowLegacyUpSelling, entryPointIdForLegacyUpsell)
    }
}
