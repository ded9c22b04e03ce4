/*
 * Outcome of preparing a billing flow: either the billing API, flow parameters and payload, or an
 * error code with an optional message.
 */
package com.meltarix.portal.android.inapppurchasenew.domain.billing

import com.android.billingclient.api.BillingFlowParams
import com.meltarix.portal.android.inapppurchase.billing.BillingApi
import com.meltarix.portal.android.inapppurchase.billing.model.BillingPayload

sealed interface BillingFlowCreationResult {
    data class Success(
        val billingApi: BillingApi,
        val params: BillingFlowParams,
        val payload: BillingPayload
    ) : BillingFlowCreationResult

    data class Error(
        val code: Int,
        val message: String?
    ) : BillingFlowCreationResult
}
