/*
 * Prepares a Play Billing subscription purchase for a clicked product and turns the purchase
 * outcomes from the billing API into app-level results. createBillingFlow connects, then looks up
 * the product details. It picks an offer token and, when the user already holds an entitlement for
 * the product, adds upgrade or downgrade parameters from that entitlement. It then returns the
 * built parameters for the caller to use. Before returning, it starts a coroutine in ioScope that
 * maps each result from billingApi.purchaseResults to a PurchaseResult and re-emits it on
 * purchaseResults.
 */
package com.meltarix.portal.android.inapppurchasenew.domain.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.SubscriptionUpdateParams.ReplacementMode
import com.android.billingclient.api.QueryProductDetailsParams
import com.meltarix.portal.android.inapppurchase.billing.BillingApi
import com.meltarix.portal.android.inapppurchase.billing.model.BillingPayload
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.Offer
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base.ProrationMode
import com.meltarix.portal.android.inapppurchasenew.ui.viewmodel.Action
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Owns no billing connection itself; every billing call goes through billingApi, and result
 * collection runs in the injected ioScope.
 */
class BillingOrchestrator(
    private val billingApi: BillingApi,
    private val ioScope: CoroutineScope,
) {
    /**
     * With no replay and one extra buffer slot, a result emitted while nobody collects
     * purchaseResults is dropped, and a second result waiting behind a slow collector suspends the
     * emitting coroutine.
     */
    private val _purchaseResults = MutableSharedFlow<PurchaseResult>(extraBufferCapacity = 1)
    val purchaseResults: SharedFlow<PurchaseResult> = _purchaseResults.asSharedFlow()

    @Suppress("SpreadOperator", "ReturnCount", "LongMethod")
    suspend fun createBillingFlow(
        clicked: Action.ButtonClicked,
        obfuscatedAccountId: String,
        userEntitlements: List<Offer>?,
        uuid: String,
    ): BillingFlowCreationResult {
        Timber.i("Starting purchase flow for product: ${clicked.data.productId}")

        val result = billingApi.startConnection()
        // A nonzero response code from the connection ends the call, and no message is attached.
        if (result.responseCode != 0) return BillingFlowCreationResult.Error(result.responseCode, null)

        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(clicked.data.productId)
            .setProductType(PRODUCT_TYPE_SUBS)
            .build()

        val queryParams = QueryProductDetailsParams.newBuilder()
            .setProductList(listOf(product))
            .build()

        // Only the one product built above is queried, so the list that comes back is expected to
        // hold at most that product.
        val productDetailsResponse = billingApi.queryProductDetails(queryParams)

        if (productDetailsResponse.billingResult.responseCode != 0) {
            return BillingFlowCreationResult.Error(
                productDetailsResponse.billingResult.responseCode,
                null,
            )
        }

        // A null list and an empty list both lead to the ITEM_UNAVAILABLE error below; if several
        // entries come back, only the first is used.
        val productDetails = productDetailsResponse.productDetailsList?.firstOrNull()

        if (productDetails == null) {
            val message = "ProductDetails is null, purchase is not possible!"
            Timber.e(message)
            return BillingFlowCreationResult.Error(
                BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                message,
            )
        }

        // The first offer whose sku equals the clicked product id is taken; a null list or no
        // match means the purchase is treated as new, with no update parameters.
        val userEntitlement = userEntitlements?.find { offer ->
            offer.sku == clicked.data.productId
        }

        // A token lookup happens only when the entitlement names a current sku, so new purchases
        // make no extra billing call.
        val currentTokens = userEntitlement?.currentSku?.let { currentSku ->
            billingApi.queryPurchaseToken(currentSku)
        }

        // A missing token is only logged; the flow goes on without update parameters, as if this
        // were a new purchase.
        if (userEntitlement?.currentSku != null && currentTokens == null) {
            Timber.e(
                "Purchase token of existing subscription was null although current sku was set: " +
                    userEntitlement.currentSku,
            )
        }

        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder().run {
            setProductDetails(productDetails)
            val promotionOfferToken = clicked.data.promoId
            val offerDetails = productDetails.subscriptionOfferDetails
            // Offer tokens are set only for subscription products; any other type builds params
            // with product details alone.
            if (productDetails.productType == PRODUCT_TYPE_SUBS) {
                // The base plan is the offer without an offer id
                val defaultOfferDetail = offerDetails?.find { subscriptionOfferDetails ->
                    subscriptionOfferDetails.offerId == null
                }
                // promoId is matched against offerId, not against an offer token.
                val promotionalOfferDetail = promotionOfferToken?.let {
                    offerDetails?.find { subscriptionOfferDetails ->
                        subscriptionOfferDetails.offerId == promotionOfferToken
                    }
                }
                if (promotionOfferToken != null && promotionalOfferDetail == null) {
                    Timber.e(
                        "No promotional offer for product id ${productDetails.productId} found, " +
                            "although promotion id was set: $promotionOfferToken",
                    )
                }
                // Priority is promotion, then base plan, then no token. For example, with promoId
                // "p1" and offers having ids null and "p1", the "p1" offer token is used; with
                // promoId "x" and no such offer, the error above is logged and the base plan token
                // is used.
                if (promotionalOfferDetail != null) {
                    setOfferToken(promotionalOfferDetail.offerToken)
                } else if (defaultOfferDetail != null) {
                    setOfferToken(defaultOfferDetail.offerToken)
                }
            }
            return@run build()
        }

        // Replacement mode values of the Play Billing library
        val replacementMode = when (userEntitlement?.prorationMode) {
            ProrationMode.ChargeFullPrice -> ReplacementMode.CHARGE_FULL_PRICE
            ProrationMode.ChargeProratedPrice -> ReplacementMode.CHARGE_PRORATED_PRICE
            ProrationMode.Deferred -> ReplacementMode.DEFERRED
            ProrationMode.WithoutProration -> ReplacementMode.WITHOUT_PRORATION
            ProrationMode.WithTimeProration -> ReplacementMode.WITH_TIME_PRORATION
            // An unknown or absent proration mode yields null, which leaves the replacement mode
            // unset on the update params.
            ProrationMode.Unknown,
            null,
            -> null
        }

        val billingFlowParamsBuilder = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams))
            .setObfuscatedAccountId(obfuscatedAccountId)

        // Set whenever a token was found, even if no replacement mode was mapped; the mode is
        // added only when the entitlement names a known one.
        if (currentTokens != null) {
            billingFlowParamsBuilder.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(currentTokens)
                    .apply { replacementMode?.let { setSubscriptionReplacementMode(it) } }
                    .build(),
            )
        }

        val billingFlowParams = billingFlowParamsBuilder.build()

        // Collection is launched before the return, so outcomes that reach
        // billingApi.purchaseResults after the caller starts the purchase are mapped. The mapping
        // captures the uuid passed to this call.
        ioScope.launch {
            billingApi.purchaseResults
                .map { purchaseResult ->
                    val billingResult = purchaseResult.billingResult
                    val billingPayload = purchaseResult.payload
                    when (billingResult.responseCode) {
                        // Success pairs the request uuid with the sku reported in the purchase
                        // payload, not with the clicked product id.
                        BillingClient.BillingResponseCode.OK -> {
                            val purchaseSuccess = InAppPurchaseActivityResult.PurchaseSuccess(
                                uuid,
                                billingPayload.sku,
                            )
                            PurchaseResult.Success(purchaseSuccess, billingPayload, billingResult.responseCode)
                        }

                        // A user cancel is reported as an Error but skips the error log used for
                        // real failures.
                        BillingClient.BillingResponseCode.USER_CANCELED ->
                            PurchaseResult.Error(billingResult.responseCode, "USER_CANCELED", billingPayload)

                        else -> {
                            Timber.e(
                                "failed purchasing errorCode: %s message: %s",
                                billingResult.responseCode,
                                billingResult.debugMessage,
                            )
                            val errorCode = billingResult.responseCode
                            // Each known response code is mapped to its constant name, and any
                            // other code falls through to a message that carries the numeric code.
                            val errorMessage = when (errorCode) {
                                BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> "SERVICE_TIMEOUT"
                                BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
                                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
                                BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
                                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"
                                BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
                                BillingClient.BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
                                BillingClient.BillingResponseCode.ERROR -> "ERROR"
                                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
                                BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
                                else -> "Purchase failed (code: $errorCode)"
                            }
                            PurchaseResult.Error(errorCode, errorMessage, billingPayload)
                        }
                    }
                }
                .collect { _purchaseResults.emit(it) }
        }
        // The returned payload ties the clicked item id to its product id, while the billing
        // params carry the chosen offer and any update parameters.
        return BillingFlowCreationResult.Success(
            billingApi,
            billingFlowParams,
            BillingPayload(clicked.data.id, clicked.data.productId),
        )
    }

    companion object {
        /**
         * This is the subscription product type string; it is used both when querying product
         * details and when deciding whether to pick an offer token.
         */
        private const val PRODUCT_TYPE_SUBS = "subs"
    }
}
