/*
 * Builds a Play Billing client and looks up one subscription product through it. querySkuDetails
 * takes a client such as the one provideBillingClient builds. The listener installed on that
 * client ignores every purchase update.
 */
package com.meltarix.portal.manager

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails

open class BillingClientHelper {

    fun provideBillingClient(context: Context): BillingClient {
        return BillingClient
            .newBuilder(context)
            .enablePendingPurchases()
            .setListener { _, _ -> }
            .build()
    }

    suspend fun querySkuDetails(billingClient: BillingClient, requestedSku: String): SkuDetails? {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(listOf(requestedSku))
            .setType(BillingClient.SkuType.SUBS)
            .build()
        val skuDetailsResult = billingClient.querySkuDetails(params)
        // Yields null when the result list is null or has no entry whose sku equals requestedSku.
        return skuDetailsResult.skuDetailsList?.find { it.sku == requestedSku }
    }

}
