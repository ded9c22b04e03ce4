/*
 * Wraps the billing API, the local products database and the facade repository behind suspend
 * calls. getFacadeContentV3 only logs the fetched content or the failure and returns nothing.
 * isEntryPointAvailable checks the Play Store purchased ids against the products stored for an
 * entry point.
 */
package com.meltarix.portal.android.inapppurchase.api

import com.meltarix.portal.android.inapppurchase.billing.BillingApi
import com.meltarix.portal.android.inapppurchase.billing.PlayStoreDataException
import com.meltarix.portal.android.inapppurchase.facadeservice.EntryPointVersionProvider
import com.meltarix.portal.android.inapppurchase.facadeservice.IAPFacadeRepository
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception.FacadeException
import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase

import timber.log.Timber

class InAppPurchaseApi internal constructor(
    private val billingApi: BillingApi,
    val database: ProductsDatabase,
    private val facadeRepository: IAPFacadeRepository,
    entryPointVersionProvider: EntryPointVersionProvider
) {
    suspend fun getFacadeContentV3(entryPointName: String, language: String, productIds: List<String>) {
        try {
            val response = facadeRepository.getContentV3(entryPointName, language, productIds)
            Timber.tag("IAPFS").d("Content: $response")
        } catch (facadeException: FacadeException) {
            Timber.e(facadeException, "Failed to get content: ${facadeException.message}")
        }
    }
    /**
     * Returns false if purchased ids can't be fetched, no products are stored for the entry point,
     * or some stored product has all its ids already purchased. Example: purchased [a, b] with a
     * product of ids [a] gives false, while ids [a, c] gives true.
     */
    suspend fun isEntryPointAvailable(entryPointName: String): Boolean {
        try {
            val productIds = billingApi.fetchPurchasedProductIds()
            val productsForEntryPoint = database.productsDao().getProductsForEntryPoint(entryPointName)
            if (productsForEntryPoint != null) {
                productsForEntryPoint.productList.forEach { productDetails ->
                    if (productDetails.productEntity.productIds.isEmpty()) {
                        return@forEach
                    } else if (productDetails.productEntity.productIds.all { it in productIds }) {
                        Timber.d("Cant IAP: contains invalid product")
                        // Non-local return from the inline forEach that exits
                        // isEntryPointAvailable, not just the lambda.
                        return false
                    }
                }
            } else {
                Timber.d("Cant IAP: product list is null, are you using a debug variant with the release package id?")
                return false
            }
        } catch (e: PlayStoreDataException) {
            Timber.i(e, "Cant IAP: couldn't get the ProductIds")
            return false
        }
        return true
    }
}
