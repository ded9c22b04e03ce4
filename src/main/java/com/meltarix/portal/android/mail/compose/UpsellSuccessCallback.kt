/*
 * Runs after a successful upsell purchase. It reports the purchase to the in-app purchase plugin
 * for the current or default account and starts provisioning navigation for provisional purchases.
 * It then hides both quota warnings and rebuilds the options menu.
 */
package com.meltarix.portal.android.mail.compose

import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.android.mail.premium.PurchasedSkuInformation
import kotlinx.coroutines.launch

class UpsellSuccessCallback(val activity: MailComposeActivity) : (PurchasedSkuInformation) -> Unit {
    override fun invoke(information: PurchasedSkuInformation) {
        val viewModel = activity.viewModel
        viewModel.inAppPurchaseModulePlugin.onUpsellSuccess(viewModel.getAccountIdOrDefault())
        if (information is PurchasedSkuInformation.Provisional) {
            // Navigation runs in a coroutine tied to the activity lifecycle. The remaining steps
            // run at once, without waiting for it.
            activity.lifecycleScope.launch { activity.navigateToProvisionScreen() }
        }
        // One HIDE value is written to both the attachment and the mail storage quota states
        // before the menu is invalidated.
        val state = QuotaExceededUiState.HIDE
        activity.viewModel.quotaExceededAttachmentState.value = state
        activity.viewModel.quotaExceededMailStorageState.value = state
        activity.invalidateOptionsMenu()
    }
}
