/*
 * Declares the billing operations the purchase code depends on: connecting, reading purchased
 * product ids, querying product details, launching a purchase flow and looking up a purchase
 * token. Outcomes of a launch don't come back from the call itself; they arrive on the
 * purchaseResults shared flow, paired with the payload given at launch.
 */
package com.meltarix.portal.android.inapppurchase.billing

import android.app.Activity

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.meltarix.portal.android.inapppurchase.billing.model.BillingPayload

import kotlinx.coroutines.flow.SharedFlow

/**
 * A simplified API exposing the Play Billing Lib functions.
 */
interface BillingApi {

    suspend fun startConnection(): BillingResult

    /**
     * Failure is signalled with PlayStoreDataException, which isEntryPointAvailable catches and
     * maps to false.
     */
    @Throws(PlayStoreDataException::class)
    suspend fun fetchPurchasedProductIds(): List<String>

    val purchaseResults: SharedFlow<PurchaseResult>

    suspend fun queryProductDetails(queryProductDetailsParams: QueryProductDetailsParams): ProductDetailsResult

    fun launchBillingFlow(activity: Activity, billingFlowParams: BillingFlowParams, billingPayload: BillingPayload)

    suspend fun queryPurchaseToken(productId: String): String?

    data class PurchaseResult(
        val billingResult: BillingResult,
        val payload: BillingPayload,
        val purchaseList: List<Purchase>?
    )
}
