/*
 * Turns the stored products of one named entry point into product cards for the purchase screen,
 * and reads that entry point's tracking info. getProductsForEntryPoint loads the entry point and
 * its products through productsDao. It gives each product a pricing, at most one store offer and a
 * list of highlights, then sorts the cards by the entry point's own id order. Both DAOs come from
 * the one database passed in.
 */
package com.meltarix.portal.android.inapppurchase

import com.meltarix.portal.android.inapppurchase.helper.PeriodHelper
import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase
import com.meltarix.portal.android.inapppurchase.ui.model.ContentText
import com.meltarix.portal.android.inapppurchase.ui.model.Highlight
import com.meltarix.portal.android.inapppurchase.ui.model.HighlightType
import com.meltarix.portal.android.inapppurchase.ui.model.HeaderIcon
import com.meltarix.portal.android.inapppurchase.ui.model.LegalFootNote
import com.meltarix.portal.android.inapppurchase.ui.model.Pricing
import com.meltarix.portal.android.inapppurchase.ui.model.UiButton
import com.meltarix.portal.android.inapppurchase.ui.model.UiOffer
import com.meltarix.portal.android.inapppurchase.ui.model.UiProductCard

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * Only the keys of freeProducts are read. A product whose id is found there gets a card without
 * pricing, whatever the value is.
 */
class ProductsRepo(
    database: ProductsDatabase,
    val freeProducts: Map<String, *>,
    val backgroundDispatcher: CoroutineContext,
) {
    val productsDao = database.productsDao()
    private val entryPointDao = database.entryPointDao()

    /**
     * Yields an empty list when no entry point has this name. Unlike getTrackingInfoForEntryPoint,
     * it does not switch to backgroundDispatcher itself.
     */
    internal suspend fun getProductsForEntryPoint(entryPointName: String): List<UiProductCard> {
        val entryPoint = productsDao.getProductsForEntryPoint(entryPointName)
        return if (entryPoint != null) {
            val entryPointEntity = entryPoint.entryPointEntity
            // Each product becomes exactly one card. Its idInCocos is the key matched against
            // freeProducts, the sort list and the preselected id.
            entryPoint.productList.map { productData ->
                val productId = productData.productEntity.idInCocos
                // Free products are shown without pricing
                val pricing = if (freeProducts.containsKey(productId)) {
                    null
                } else {
                    val productEntity = productData.productEntity
                    // A period that names no known bucket leaves the product without pricing.
                    PeriodHelper.toPricingPeriod(productEntity.subscriptionPeriod)?.let { period ->
                        Pricing(
                            price = productEntity.price,
                            period = period,
                            trialPeriodDays = PeriodHelper.toDays(productEntity.freeTrialPeriod),
                        )
                    }
                }

                // An empty Play Store id leaves the card with no offers. Otherwise the single
                // offer carries that id as both productId and uiVariant, with offerId -1L and no
                // promo.
                val buttonOfferId = productData.productEntity.playStoreProductId
                val offers = if (buttonOfferId.isNotEmpty()) {
                    listOf(
                        UiOffer(
                            productId = buttonOfferId,
                            pricing = pricing,
                            uiVariant = buttonOfferId,
                            button = UiButton.SimpleButton("", null, false, null, null),
                            offerId = -1L,
                            promoId = null,
                        )
                    )
                } else {
                    listOf()
                }

                val productEntity = productData.productEntity
                // The premium look is always off here. Preselection comes only from the entry
                // point's preSelectedProductId.
                UiProductCard(
                    name = productEntity.title,
                    subtitle = productEntity.description,
                    headerIcon = HeaderIcon.LocalResource(productEntity.crownType),
                    animationImage = productEntity.image,
                    contentTexts = listOf(
                        ContentText.Highlights(
                            productData.highlights.map { highlightEntity ->
                                Highlight(
                                    text = highlightEntity.text,
                                    highlightType = if (highlightEntity.type == 1) {
                                        // Type 1 shows a dash; any other value, known or not,
                                        // shows a checkmark.
                                        HighlightType.DASH
                                    } else {
                                        HighlightType.CHECKMARK
                                    }
                                )
                            }
                        )
                    ),
                    hasPremiumLookAndFeel = false,
                    orderIndex = entryPointEntity.productIdsSorted.indexOf(productId),
                    preselected = productId == entryPointEntity.preSelectedProductId,
                    legalFootNote = LegalFootNote.Local(productEntity.contractUrl),
                    offerList = offers
                )
            }.sortedBy { it.orderIndex }
        } else {
            listOf()
        }
    }

    /**
     * Runs the tracking query on backgroundDispatcher and returns whatever the DAO gives back for
     * this name.
     */
    suspend fun getTrackingInfoForEntryPoint(entryPointName: String) = withContext(backgroundDispatcher) {
        entryPointDao.getTrackingInfoForEntryPoint(entryPointName)
    }
}
