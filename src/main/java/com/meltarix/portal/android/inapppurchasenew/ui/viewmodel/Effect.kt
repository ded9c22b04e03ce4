package com.meltarix.portal.android.inapppurchasenew.ui.viewmodel

import com.android.billingclient.api.BillingFlowParams
import com.meltarix.portal.android.inapppurchase.billing.BillingApi
import com.meltarix.portal.android.inapppurchase.billing.model.BillingPayload
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResult

/**
 * Represents one-time side effects that should be executed as a single event.
 *
 * This sealed interface defines all possible side effects that the [NewInAppPurchaseViewModel]
 * can emit to perform actions outside of the normal UI state flow.
 *
 * ## Effect vs State
 *
 * Unlike [UiState], which represents the current UI state that persists, effects represent
 * transient events that should be executed once.
 *
 * ## Effect Types
 *
 * - [ForceOnePagerExpose]: Forces the 1-pager expose tracking
 * - [LaunchBilling]: Launches the Google Play billing flow for a purchase
 * - [NavigateBack]: Navigates back from the IAP screen
 * - [OpenUrl]: Opens an external URL in a browser
 * - [ShowError]: Displays an error message to the user
 * - [PurchaseSuccess]: Indicates a successful purchase completion
 * - [ShowNetworkErrorSnackbar]: Shows the network error snackbar
 */
sealed interface Effect {

    /**
     * Requests forcing the expose tracking of the 1-pager.
     */
    data object ForceOnePagerExpose : Effect

    /**
     * Launches the Google Play billing flow for a product purchase.
     *
     * @property billingApi The billing API instance for launching the flow.
     * @property params The billing flow parameters.
     * @property payload The billing payload.
     */
    data class LaunchBilling(
        val billingApi: BillingApi,
        val params: BillingFlowParams,
        val payload: BillingPayload,
    ) : Effect

    /**
     * Requests navigation back from the IAP screen.
     *
     * @property result The result to return, if any.
     */
    data class NavigateBack(
        val result: PurchaseSuccess? = null,
    ) : Effect

    /**
     * Requests opening an external URL in a browser.
     *
     * @property url The URL to open in the browser.
     */
    data class OpenUrl(val url: String) : Effect

    /**
     * Requests displaying an error message to the user.
     *
     * @property code The error code.
     * @property message The error message.
     */
    data class ShowError(
        val code: Int,
        val message: String,
    ) : Effect

    /**
     * Indicates that a purchase has been completed successfully.
     *
     * @property result The purchase success result.
     */
    data class PurchaseSuccess(
        val result: InAppPurchaseActivityResult.PurchaseSuccess,
    ) : Effect

    /**
     * Requests showing the network error snackbar.
     */
    data object ShowNetworkErrorSnackbar : Effect
}
