/*
 * Holds one purchasable offer; pricing and button are nullable and may be absent.
 */
package com.meltarix.portal.android.inapppurchase.ui.model

data class UiOffer(
    val productId: String,
    val pricing: Pricing?,
    val uiVariant: String,
    val button: UiButton?,
    val offerId: Long,
    val promoId: String?,
)
