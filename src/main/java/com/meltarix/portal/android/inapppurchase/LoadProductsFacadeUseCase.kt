/*
 * Builds the data a purchase screen needs for one entry point by combining offer content with Play
 * Billing product details. The main invoke path reads the cached product ids for that entry point
 * from the local database. It sends them with the user id to the facade repository, then queries
 * billing for every SKU the returned content lists. getContentFromRawJson and getFallbackContent
 * skip the database and repository and parse a local template instead, then take the same billing
 * step. Every path wraps the details as Products.PlayStore and converts the content to FacadeData.
 */
package com.meltarix.portal.android.inapppurchase

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.meltarix.portal.android.inapppurchase.billing.BillingApi
import com.meltarix.portal.android.inapppurchase.facadeservice.IAPFacadeRepository
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception.EmptyLocalDBList
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base.Products
import com.meltarix.portal.android.inapppurchase.fallback.FallbackManager
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductEntity
import com.meltarix.portal.android.inapppurchase.ui.model.FacadeData

class LoadProductsFacadeUseCase(
    private val billingApi: BillingApi,
    private val productsRepo: ProductsRepo,
    private val iapFacadeRepo: IAPFacadeRepository,
    val fallbackManager: FallbackManager
) {

    @Suppress("ThrowsCount")
    suspend fun getCocosProductList(entryPoint: String): List<ProductEntity> {
        // Throws EmptyLocalDBList when the DAO returns null or its productList is null; an empty
        // list is returned as an empty result, not an error.
        return productsRepo.productsDao.getProductsForEntryPoint(entryPoint)?.productList?.map { it.productEntity } ?: throw EmptyLocalDBList()
    }

    suspend operator fun invoke(entryPoint: String, userId: String): FacadeData {
        // Because of that throw, invoke fails before any repository or billing call when the entry
        // point has nothing cached.
        val cachedProductList = getCocosProductList(entryPoint).map { it.playStoreProductId }
        val content = iapFacadeRepo.getContentV3(entryPoint, userId, cachedProductList)
        // A null SKU list becomes empty, so getProductDetails returns at once without opening a
        // billing connection.
        val products = content.listAllOffersSkus().orEmpty().run { getProductDetails(this) }
        return content.asFacadeData(Products.PlayStore(products))
    }

    suspend fun getContentFromRawJson(entryPoint: String): FacadeData {
        val content = fallbackManager.templateParser.parseTemplate(entryPoint)
        val products = content.listAllOffersSkus().orEmpty().run { getProductDetails(this) }
        return content.asFacadeData(Products.PlayStore(products))
    }

    suspend fun getFallbackContent(entryPoint: String): FacadeData {
        val content = fallbackManager.templateParser.parseTemplate(entryPoint)
        val products = content.listAllOffersSkus().orEmpty().run { getProductDetails(this) }
        return content.asFacadeData(Products.PlayStore(products))
    }

    suspend fun getProductDetails(productKeys: List<String>): List<ProductDetails> {
        // Drops blank keys and duplicates while keeping first-seen order, e.g. ["a", "", "b", "a"]
        // gives ["a", "b"].
        val productIds = productKeys.filter { it.isNotBlank() }.toMutableSet().toList()
        if (productIds.isEmpty()) return emptyList()
        // The connection is started on each call, before the query is built and sent.
        billingApi.startConnection()
        val query: QueryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    productIds.map {
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(it)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    }
                )
                .build()

        val result = billingApi.queryProductDetails(query)

        val productDetails = result.productDetailsList
        // A null list surfaces as an IllegalStateException from error(); a non-null empty list is
        // returned as is.
        if (productDetails != null) {
            return productDetails
        }
        error("An error occurred while trying to query product details")
    }
}
