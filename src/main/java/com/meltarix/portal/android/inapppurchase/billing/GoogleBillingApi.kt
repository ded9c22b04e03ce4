/*
 * Wraps a Play Billing client behind BillingApi. Purchase updates from the client's listener are
 * stored in a state flow, and collecting purchaseResultFlow opens the billing connection, which is
 * closed when that collection ends. Product queries and billing flows are passed straight to the
 * client and depend on the connection a collector opens.
 */
package com.meltarix.portal.android.inapppurchase.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onSubscription

@ExcludeFromJacocoGeneratedReport
class GoogleBillingApi(appContext: Context) : BillingApi {

    /**
     * Overwrites the latest result, so a slow collector may see only the newest update.
     * _resultFlow is declared below, which works because this lambda runs only after construction.
     */
    private val listener = PurchasesUpdatedListener { billingResult, items ->
        _resultFlow.value = BillingApi.PurchaseResult(billingResult, items)
    }

    private val billingClient: BillingClient = BillingClient.newBuilder(appContext)
        .enablePendingPurchases()
        .setListener(listener)
        .build()

    /**
     * Starts at null so that filterNotNull hides it until the first real purchase update.
     */
    private val _resultFlow = MutableStateFlow<BillingApi.PurchaseResult?>(null)

    // The billing connection lives only while someone collects the result flow
    override val purchaseResultFlow: Flow<BillingApi.PurchaseResult> = _resultFlow
        .asStateFlow()
        .onSubscription { startConnection() }
        .onCompletion { endConnection() }
        .filterNotNull()

    /**
     * Suspends on the billing library's coroutine extension and returns its result unchanged.
     */
    override suspend fun queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult {
        return billingClient.queryProductDetails(params)
    }

    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        return billingClient.launchBillingFlow(activity, params)
    }

    /**
     * Runs from onSubscription, so each new collector starts a connection attempt.
     */
    private fun startConnection() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {}
            override fun onBillingServiceDisconnected() {}
        })
    }

    /**
     * Runs from onCompletion, whether the collector finishes normally, fails or is cancelled.
     */
    private fun endConnection() {
        billingClient.endConnection()
    }
}
