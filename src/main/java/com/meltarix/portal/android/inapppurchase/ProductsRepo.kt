package com.meltarix.portal.android.inapppurchase

import com.meltarix.portal.android.inapppurchase.helper.toDays
import com.meltarix.portal.android.inapppurchase.helper.toPricingPeriod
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
 * Builds product cards for an entry point from the products database. Products whose id is a key
 * in freeProducts get no pricing.
 */
class ProductsRepo(
    database: ProductsDatabase,
    val freeProducts: HashMap<String, *>,
    val backgroundDispatcher: CoroutineContext,
) {
    private val productsDao = database.productsDao()
    private val entryPointDao = database.entryPointDao()

    /**
     * Runs on the caller's context, unlike getTrackingInfoForEntryPoint. An unknown entry point
     * yields an empty list.
     */
    internal suspend fun getProductsForEntryPoint(entryPointName: String): List<UiProductCard> {
        val entryPoint = productsDao.getProductsForEntryPoint(entryPointName)
        return if (entryPoint != null) {
            val entryPointEntity = entryPoint.entryPointEntity
            // Cards are sorted by the product id's position in productIdsSorted. Ids missing from
            // that list get index -1 and come first. For example, sorted [b, a] with products a,
            // b, c gives c, b, a.
            entryPoint.productList.map { productData ->
                val productId = productData.productEntity.idInCocos
                // Free products are shown without pricing
                val pricing = if (freeProducts.containsKey(productId)) {
                    // This null pricing is also carried into the product's offer.
                    null
                } else {
                    val productEntity = productData.productEntity
                    Pricing(
                        price = productEntity.price,
                        period = productEntity.subscriptionPeriod.toPricingPeriod(),
                        freeTrailPeriod = productEntity.freeTrialPeriod.toDays(),
                    )
                }

                val buttonOfferId = productData.productEntity.playStoreProductId
                // A product without a Play Store id still gets a card, but with no offers.
                val offers = if (buttonOfferId.isNotEmpty()) {
                    listOf(
                        UiOffer(
                            offerInCocos = buttonOfferId,
                            pricing = pricing,
                            offerId = buttonOfferId,
                            uiButton = UiButton.SimpleButton("", null, false, null, null),
                            timestampInMillis = -1L,
                            popularOffer = null,
                        )
                    )
                } else {
                    listOf()
                }

                val productEntity = productData.productEntity
                // isRecommended is always false here. Preselection comes only from the entry
                // point's preSelectedProductId.
                UiProductCard(
                    title = productEntity.title,
                    description = productEntity.description,
                    headerIcon = HeaderIcon.LocalResource(productEntity.crownType),
                    imageDes = productEntity.image,
                    contentTexts = listOf(
                        ContentText.Highlights(
                            productData.highlights.map { highlightEntity ->
                                Highlight(
                                    title = highlightEntity.text,
                                    type = if (highlightEntity.type == 1) {
                                        // Only type 1 maps to DASH; any other value falls back to
                                        // CHECKMARK.
                                        HighlightType.DASH
                                    } else {
                                        HighlightType.CHECKMARK
                                    }
                                )
                            }
                        )
                    ),
                    isRecommended = false,
                    orderIndex = entryPointEntity.productIdsSorted.indexOf(productId),
                    isPreSelected = productId == entryPointEntity.preSelectedProductId,
                    legalFootNote = LegalFootNote.Local(productEntity.contractUrl),
                    offer = offers
                )
            }.sortedBy { it.orderIndex }
        } else {
            listOf()
        }
    }

    /**
     * The DAO query runs on backgroundDispatcher.
     */
    suspend fun getTrackingInfoForEntryPoint(entryPointName: String) = withContext(backgroundDispatcher) {
        entryPointDao.getTrackingInfoForEntryPoint(entryPointName)
    }
}
