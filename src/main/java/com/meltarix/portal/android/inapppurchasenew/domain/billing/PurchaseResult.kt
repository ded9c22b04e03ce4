/*
 * Outcome of a purchase: success carries the activity result and the billing response code, error
 * carries a code and a message, and both keep the billing payload.
 */
package com.meltarix.portal.android.inapppurchasenew.domain.billing

import com.meltarix.portal.android.inapppurchase.billing.model.BillingPayload
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResult

sealed interface PurchaseResult {
    data class Success(
        val result: InAppPurchaseActivityResult.PurchaseSuccess,
        val billingPayload: BillingPayload,
        val billingResponseCode: Int
    ) : PurchaseResult

    data class Error(
        val code: Int,
        val message: String,
        val billingPayload: BillingPayload
    ) : PurchaseResult
}
