/*
 * Wraps a Play Billing client for subscription purchases and turns its purchase-update callbacks
 * into a shared flow of results. Each launched billing flow queues a caller payload, and the
 * listener pairs the oldest queued payload with the billing result and purchases it receives,
 * first in, first out. Queries suspend on the client and check the response code before reading
 * purchases, and fetching product ids reports failures as PlayStoreDataException.
 */
package com.meltarix.portal.android.inapppurchase.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.meltarix.portal.android.inapppurchase.billing.model.BillingPayload
import java.util.LinkedList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class BillingApiImpl(context: Context, scope: CoroutineScope) : BillingApi {

    /**
     * With no replay, a result emitted while nothing collects is dropped, and emit waits for
     * current subscribers to take it.
     */
    private val _purchaseResults = MutableSharedFlow<BillingApi.PurchaseResult>()
    override val purchaseResults = _purchaseResults.asSharedFlow()
    /**
     * Holds one payload per launched flow, in launch order. A callback that arrives with the queue
     * empty is logged and dropped.
     */
    private val payloadQueue = LinkedList<BillingPayload>()

    private val billingClient = BillingClient.newBuilder(context)
        .enablePendingPurchases()
        .setListener { billingResult: BillingResult, purchases: List<Purchase>? ->
            scope.launch {
                val billingPayload = payloadQueue.poll()
                if (billingPayload == null) {
                    Timber.tag("BillingApiI").w("Received PurchasesUpdated callback without a queued payload.")
                    return@launch
                }
                _purchaseResults.emit(BillingApi.PurchaseResult(billingResult, billingPayload, purchases))
            }
        }
        .build()

    override suspend fun startConnection() = billingClient.connect()

    override suspend fun queryProductDetails(productList: QueryProductDetailsParams) = billingClient.queryProductDetails(productList)

    /**
     * Only subscriptions are searched. A non-OK response and a missing match both give null.
     */
    override suspend fun queryPurchaseToken(productId: String): String? {
        return with(billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build())) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Takes the first purchase that lists productId and is PURCHASED, so pending
                // purchases are skipped.
                purchasesList.find { it.products.contains(productId) && it.purchaseState == Purchase.PurchaseState.PURCHASED }?.purchaseToken
            } else {
                null
            }
        }
    }

    override fun launchBillingFlow(activity: Activity, flowParams: BillingFlowParams, payload: BillingPayload) {
        // Queued before launching so the payload is already waiting when the listener fires for
        // this flow.
        payloadQueue.add(payload)
        billingClient.launchBillingFlow(activity, flowParams)
    }

    override suspend fun fetchPurchasedProductIds(): List<String> {
        ensureConnected()
        val result = try {
            val queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()

            billingClient.queryPurchasesAsync(queryPurchasesParams)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw PlayStoreDataException("Cant IAP: An exception occurred while fetching the Play Store data", e)
        }
        val purchasesResult = result.billingResult

        return if (purchasesResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Retrieve product identifiers from receipts
            val purchases = result.purchasesList
            // Purchases holding [a] and [b, c] give [a, b, c]. Ids are not deduplicated or
            // filtered by purchase state.
            purchases.flatMap { it.products }
        } else {
            throw PlayStoreDataException("Cant IAP: Querying purchases from the Play Store failed (code ${purchasesResult.responseCode})", null)
        }
    }

    private suspend fun ensureConnected() {
        val connectionResult = billingClient.connect()
        if (connectionResult.responseCode != BillingClient.BillingResponseCode.OK) {
            throw PlayStoreDataException("Cant IAP: Unable to connect to the Play Store to fetch the data (code: ${connectionResult.responseCode})", null)
        }
    }
}
