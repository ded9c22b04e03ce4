/*
 * Keeps BillingUserInventory in step with the Play Billing subscriptions the user holds.
 * updateUserInventoryIfNeeded starts an asynchronous subscription query only when the inventory
 * reports that it needs an update. The query's callback either clears the inventory or checks each
 * purchase against the BillingProduct values. In that check it updates the owned products and a
 * comma-joined list of product IDs, and acknowledges new purchases.
 */
package com.meltarix.portal.ui

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.meltarix.portal.android.mail.commons.UserInventoryDelegate
import com.meltarix.portal.billing.BillingProduct
import com.meltarix.portal.billing.BillingUserInventory
import timber.log.Timber

class MailUserInventoryDelegate(
    private val billingUserInventory: BillingUserInventory
) : UserInventoryDelegate {

    override fun updateUserInventoryIfNeeded(billingClient: BillingClient) {
        if (billingUserInventory.needsUpdate()) {
            getPurchasesAndUpdateBillingUserInventory(billingClient)
            // The update time is recorded right after the query starts, before its callback has
            // run. A second call in that window won't query again, even if the first result has
            // not arrived.
            billingUserInventory.setUpdatedNow()
        }
    }

    private fun getPurchasesAndUpdateBillingUserInventory(billingClient: BillingClient) {
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()

        // The callback ignores the billing result code and uses only the purchase list.
        billingClient.queryPurchasesAsync(
            queryPurchasesParams
        ) { _, list ->
            updateBillingUserInventory(billingClient, list)
        }
    }

    private fun updateBillingUserInventory(
        billingClient: BillingClient,
        purchases: List<Purchase>
    ) {
        // An empty list clears every product and yields null, so the stored ID list is then left
        // unchanged.
        val allProductIds = if (purchases.isEmpty()) {
            billingUserInventory.removeAllProducts()
            null
        } else {
            handlePurchases(billingClient, purchases)
        }

        if (allProductIds != null) {
            billingUserInventory.setAllPurchasedProductProductId(allProductIds.joinToString(","))
        }
    }

    private fun handlePurchases(
        billingClient: BillingClient,
        purchases: List<Purchase>
    ): MutableSet<String> {
        // Starts from the stored comma list, so IDs from earlier updates stay unless a pair below
        // that doesn't match removes them.
        val allProductIds = billingUserInventory.getAllPurchasedProductProductId().split(",").toMutableSet()

        BillingProduct.values().forEach { billingProduct ->
            purchases.forEach { purchase ->
                val productId = purchase.products[0]
                // Only the first product ID of each purchase is checked, and every
                // product-purchase pair is tested. A matching purchase in PURCHASED state adds the
                // product and its ID, and any other pair removes both.
                if (billingProduct.matches(productId) && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    billingUserInventory.addProduct(billingProduct)
                    billingUserInventory.setPurchasedProductId(productId)
                    allProductIds.add(productId)
                    // Acknowledgement is requested only for purchases that were just counted as
                    // owned.
                    acknowledgePurchaseIfNeeded(billingClient, purchase)
                } else {
                    allProductIds.remove(productId)
                    billingUserInventory.removeProduct(billingProduct)
                }
            }
        }
        return allProductIds
    }

    private fun acknowledgePurchaseIfNeeded(billingClient: BillingClient, purchase: Purchase) {
        if (!purchase.isAcknowledged) {
            Timber.d("acknowledgePurchaseIfNeeded - not acknowledged yet")
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

            billingClient.acknowledgePurchase(params) { billingResult ->
                Timber.d("Purchase acknowledgement result: ${billingResult.responseCode} - ${billingResult.debugMessage}")
                // Only an OK response marks acknowledgement as done. Other codes are logged and
                // leave the flag as it is.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    billingUserInventory.setAcknowledgementDone()
                }
            }
        }
    }
}
