/*
 * Closed set of navigation requests, each case carrying only the data its action needs, such as
 * billing parameters, a result or a URL.
 */
package com.meltarix.portal.android.inapppurchase.ui

import com.android.billingclient.api.BillingFlowParams
import com.meltarix.portal.android.inapppurchase.billing.BillingApi

sealed interface NavigationEvent {

    /**
     * Default value of State.navigationEvent, meaning no navigation is requested.
     */
    data object None : NavigationEvent

    data class LaunchBillingFlow(
        val billingApi: BillingApi,
        val params: BillingFlowParams
    ) : NavigationEvent

    data class CloseActivity(val result: InAppPurchaseActivityResult) : NavigationEvent

    data class OpenUrl(val url: String) : NavigationEvent

    data object NetworkSettings : NavigationEvent

    data object NavigateBack : NavigationEvent
}
