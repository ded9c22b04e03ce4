/*
 * Fetches subscription product details and the product ids of current purchases from Google Play.
 * Each call builds a new BillingClient and connects it through the suspending connect extension.
 * It then runs the product-details query and, after that returns, the purchases query. A failed
 * connect, or any exception during the queries, surfaces as PlayStoreDataException.
 */
package com.meltarix.portal.android.inapppurchase.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.CompletableDeferred

class PlayStoreDataFetcher(
    private val billingClientProvider: BillingClientProvider
) {

    /**
     * Fetches the data which are relevant for the customer from the play store.
     * @param productIds Currently available product ids which can be purchased by the customer
     */
    suspend fun fetchPlayStoreData(
        productIds: List<ProductId>
    ): PlayStoreData {
        // Each id is requested as a subscription, the same SUBS type used for the purchases query.
        val products = ArrayList<QueryProductDetailsParams.Product>()
        productIds.forEach {
            products.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
        }

        val billingClient = BillingClient.newBuilder(billingClientProvider.context)
            .enablePendingPurchases()
            .setListener { billingResult, purchases -> }
            .build()

        val connectResult = billingClient.connect()
        // Any response code other than OK aborts with no cause attached, including
        // SERVICE_DISCONNECTED from an early disconnect.
        if (connectResult.responseCode != BillingClient.BillingResponseCode.OK) {
            throw PlayStoreDataException("Unable to connect to the play store to fetch the data", null)
        }
        val productDetailsQueryParams = QueryProductDetailsParams.newBuilder()
            .setProductList(products)
            .build()

        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()

        try {
            // Waits for the result which is returned to the callback.
            val deferred = CompletableDeferred<ProductDetailsResult>()
            // The callback result passes through the deferred, so the purchases query starts only
            // after the details arrive.
            billingClient.queryProductDetailsAsync(productDetailsQueryParams) { billingResult, productDetailsList ->
                deferred.complete(ProductDetailsResult(billingResult, productDetailsList))
            }
            // A null details list becomes empty. The response code is not checked, so a failed
            // query yields no details.
            val productDetails = deferred.await().productDetailsList.orEmpty()

            val purchaseResult = billingClient.queryPurchasesAsync(queryPurchasesParams)
            val productIdsPurchased = ArrayList<ProductId>()
            // A purchase can cover several products, so every product id of each purchase is
            // added.
            purchaseResult.purchasesList.forEach { purchase ->
                productIdsPurchased.addAll(purchase.products)
            }

            return PlayStoreData(
                purchasedProductIds = productIdsPurchased,
                productDetails = productDetails
            )
        } catch (exception: Exception) {
            // Query failures are rethrown wrapped, with the original exception kept as the cause.
            throw PlayStoreDataException("An exception occurred while fetching the play store data", exception)
        }
    }
}
