package com.meltarix.portal.android.inapppurchasenew.ui.model

import com.meltarix.portal.android.inapppurchase.ui.model.PricingPeriod

/**
 * One offer button of a product card: the product and offer it buys, its label, and how it is
 * drawn. A non-null headline selects the headline layout.
 */
data class ProductButtonData(
    val productId: String,
    val id: Long,
    val text: String,
    val type: Type,
    val applyPremiumLookAndFeel: Boolean,
    val promoSticker: String?,
    val freeTrial: String?,
    val headline: String?,
    val description: String?,
    val uiVariant: String,
    val pricingPeriod: PricingPeriod,
    val promoId: String?,
    val link: String?,
) {
    /** PRIMARY is a filled button, SECONDARY a tonal one, TERTIARY a text button. */
    enum class Type { PRIMARY, SECONDARY, TERTIARY }
}
