package com.meltarix.portal.android.inapppurchase.billing

import android.app.Activity

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.meltarix.portal.android.inapppurchase.billing.model.BillingPayload

import java.io.Serializable

import kotlinx.coroutines.flow.ReadonlySharedFlow

/**
 * A simplified API exposing the Play Billing Lib functions.
 */
interface BillingApi {

    suspend fun startConnection()

    @Throws(PlayStoreDataException::class)
    suspend fun fetchPurchasedProductIds(): Serializable

    val purchaseResults: ReadonlySharedFlow<PurchaseResult>

    suspend fun queryProductDetails(queryProductDetailsParams: QueryProductDetailsParams)

    fun launchBillingFlow(activity: Activity, billingFlowParams: BillingFlowParams, billingPayload: BillingPayload)

    suspend fun queryPurchaseToken(productId: String)

    /**
     * purchaseList may be null, so consumers must handle null as well as an empty list.
     */
    data class PurchaseResult(
        val billingResult: BillingResult,
        val payload: BillingPayload,
        val purchaseList: List<Purchase>?
    )
}
