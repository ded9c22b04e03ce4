/*
 * Holds the offer id and product sku for one billing request.
 */
package com.meltarix.portal.android.inapppurchase.billing.model

data class BillingPayload(
    val offerId: Long,
    val sku: String
)
