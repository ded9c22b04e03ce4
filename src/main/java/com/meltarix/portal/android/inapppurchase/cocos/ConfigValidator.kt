/*
 * Matches configured Cocos products against the Play Store query result and pairs each remaining
 * product with a Play Store subscription detail or a provider-supplied free product, keyed by
 * cocosId. Products whose ids share nothing with the fetched details are dropped, and the rest
 * have their id lists narrowed before lookup. An id with no matching detail, or an id-less product
 * without a free entry, makes the whole result null, while a product with nothing unpurchased that
 * is a subscription throws. The companion function prunes entry points to a given id set.
 */
package com.meltarix.portal.android.inapppurchase.cocos

import com.android.billingclient.api.BillingClient
import com.meltarix.portal.android.inapppurchase.billing.PlayStoreData
import com.meltarix.portal.android.inapppurchase.cocos.entities.CocosEntryPoints
import com.meltarix.portal.android.inapppurchase.cocos.entities.CocosProduct
import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail
import timber.log.Timber

class ConfigValidator(private val freeProductProvider: FreeProductsProvider) {

    fun filterOutAndValidateProducts(
        products: List<CocosProduct>,
        playStoreData: PlayStoreData
    ): Map<String, ProductUnion>? {
        // Ids the Play Store returned details for; the two filters and the later lookups all rely
        // on this set.
        val availablePlayStoreIdList =
            playStoreData.productDetails.map { it.productId }.toSet()
        // Example: configured ids [a, b, c] with store ids {b, c, d} keep the product with ids [b,
        // c]; ids [x] alone drop it; an empty id list passes unchanged.
        val filteredProducts =
            products.filterPlayStoreProducts(availablePlayStoreIdList).intersectPlayStoreIds(
            availablePlayStoreIdList
        )

        // associate keeps the last pair for a repeated cocosId, so an earlier product with the
        // same id is replaced.
        val firstAvailableProductsOrFreeProducts = filteredProducts
            .associate {
                if (it.productIds.isNotEmpty()) {
                    val playStoreProducts =
                        it.productIds.map { pId -> playStoreData.productDetails.find { pD -> pD.productId == pId } }
                    // This return leaves the whole function from inside the associate lambda, so
                    // one unmatched id discards every product.
                    if (playStoreProducts.any { product -> product == null }) {
                        Timber.d("Not all ProductIds could be fetched from the Play Store")
                        return null
                    } else {
                        // First id in configured order that the user has not purchased; null when
                        // all have been purchased.
                        val availableProduct =
                            playStoreProducts.filterNotNull().firstOrNull { pP ->
                                !playStoreData.purchasedProductIds.contains(
                                    pP.productId
                                )
                            }
                        // A null availableProduct and a non-subscription type both fall through to
                        // the throw below.
                        if (availableProduct?.productType == BillingClient.ProductType.SUBS) {
                            // Offers with a null offerId are base plan offers; the !! below throws
                            // when no such offer exists.
                            val firstAvailableSubscription =
                                availableProduct.subscriptionOfferDetails?.firstOrNull { p -> p.offerId == null }
                            // Only the first pricing phase is read, and every price field of the
                            // detail comes from it.
                            val availableSubscriptionPhase =
                                firstAvailableSubscription!!.pricingPhases.pricingPhaseList[0]
                            // A phase priced at zero is the free trial period
                            val freeTrialPeriod =
                                if (availableSubscriptionPhase.priceAmountMicros == 0L) {
                                    // Example: a first phase of 0 micros with period P1W gives
                                    // trial period P1W; a phase of 4990000 micros gives an empty
                                    // trial period.
                                    availableSubscriptionPhase.billingPeriod
                                } else {
                                    ""
                                }
                            val playStoreDetail = PlayStoreDetail(
                                availableProduct
                                    .productId,
                                availableProduct
                                    .description,
                                availableProduct.name,
                                availableSubscriptionPhase.formattedPrice,
                                availableSubscriptionPhase.billingPeriod,
                                freeTrialPeriod,
                                availableSubscriptionPhase.priceAmountMicros
                            )
                            it.cocosId to ProductUnion(it, playStoreDetail)
                        } else {
                            // The exception escapes associate, so the caller receives it instead
                            // of a null map.
                            throw NoAvailableProductIdException("All the configured ProductIds have already been sold to this user")
                        }
                    }
                } else {
                    // Products without ids are served as free products and need a valid provider
                    // entry.
                    val freeProduct = getFreeProduct(it.cocosId)
                    if (freeProduct == null) {
                        Timber.d(
                            "No cocos ProductIds configured and no free product could be provided " +
                                "for id: ${it.cocosId}. " +
                                "Either add ProductIds in CoCos or provide a valid free product for the ID"
                        )
                        return null
                    } else {
                        it.cocosId to ProductUnion(it, freeProduct)
                    }
                }
            }
        return firstAvailableProductsOrFreeProducts
    }

    /**
     * Entries with a blank title or description are treated as missing, leading the caller to
     * return null.
     */
    private fun getFreeProduct(cocosId: String) =
        freeProductProvider.freeProducts[cocosId]?.takeIf { it.title.isNotBlank() && it.description.isNotBlank() }

    private fun List<CocosProduct>.filterPlayStoreProducts(availablePlayStoreIds: Set<String>): List<CocosProduct> {
        // Keeps id-less products and those sharing at least one id with the store set.
        return this.filter { it.productIds.isEmpty() || it.productIds.intersect(availablePlayStoreIds).isNotEmpty() }
    }

    private fun List<CocosProduct>.intersectPlayStoreIds(
        availablePlayStoreIds: Set<String>
    ): List<CocosProduct> {
        // Runs after filterPlayStoreProducts, so no narrowed list ends up empty; intersect keeps
        // the configured order and drops repeated ids.
        return this.map {
            if (it.productIds.isNotEmpty()) {
                it.copy(
                    productIds = it.productIds.intersect(availablePlayStoreIds).toList()
                )
            } else {
                it
            }
        }
    }

    companion object {
        @JvmStatic
        fun filterOutInvalidEntryPoints(
            entryPointList: List<CocosEntryPoints>,
            bqProductIds: Set<String>
        ): List<CocosEntryPoints> {
            // Keeps only products found in bqProductIds in each entry point, then drops entry
            // points left empty, preserving order.
            return entryPointList.map { cocosEntryPoints ->
                cocosEntryPoints.copy(products = cocosEntryPoints.products.filter { product ->
                    bqProductIds.contains(product)
                })
            }.filter { cocosEntryPoints ->
                cocosEntryPoints.products.isNotEmpty()
            }
        }
    }
}
