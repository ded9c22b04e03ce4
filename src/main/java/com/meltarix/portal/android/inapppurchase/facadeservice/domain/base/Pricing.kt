/*
 * Pairs server-provided offers with the matching Play Store products and their first pricing
 * phase. Offers that have no product, no matching promo offer, no pricing phase or no recognised
 * period are dropped, and the rest keep their input order.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.base

import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.Offer
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base.Products.PlayStore
import com.meltarix.portal.android.inapppurchase.helper.PeriodHelper
import com.meltarix.portal.android.inapppurchase.ui.model.Pricing
import timber.log.Timber

/**
 * Helper function to map to associate [Offer]s provided by the server (by MaMMI) with real
 * offers available in the store.
 */
fun mapOffersToPricing(
    offers: List<Offer>,
    store: PlayStore
): MutableList<Pair<Offer, Pricing?>> {
    // Each offer maps to either a pair or null, and filterNotNull removes the nulls afterwards.
    return offers.map { offer ->
        val availableProduct = store.details.find { it.productId == offer.sku }
        val pricing = availableProduct?.let { theProduct ->
            val offerPromo = offer.promoId
            theProduct.subscriptionOfferDetails?.find {
                it.offerId == offerPromo
            }?.pricingPhases?.pricingPhaseList?.firstOrNull()?.let {
                // A free first phase, where priceAmountMicros is 0, uses its billing period as the
                // trial length. A paid phase passes an empty string instead.
                val billingPeriod = it.billingPeriod
                val initialCleaningDate =
                    if (it.priceAmountMicros == 0L) billingPeriod else ""

                // If toPricingPeriod returns null, return@let yields null, so the elvis branch
                // below logs the error as well.
                Pricing(
                    price = it.formattedPrice,
                    period = PeriodHelper.toPricingPeriod(billingPeriod) ?: return@let null,
                    trialPeriodDays = PeriodHelper.toDays(initialCleaningDate)
                )
            } ?: run {
                Timber.e("Could not find pricing phase for product ${theProduct.productId} with promoId: $offerPromo")
                null
            }
        }
        pricing?.let { offer to it }
    }.filterNotNull().toMutableList()
}
