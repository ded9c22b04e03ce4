/*
 * Carries what a purchase click hands on: product, UI variant, offer id, pricing period and an
 * optional promo id.
 */
package com.meltarix.portal.android.inapppurchase.ui.common

import com.meltarix.portal.android.inapppurchase.ui.model.PricingPeriod

data class OnPurchaseClickedData(
    val productId: String,
    val uiVariant: String,
    val offerId: Long,
    val pricingPeriod: PricingPeriod,
    val promoId: String?,
)
