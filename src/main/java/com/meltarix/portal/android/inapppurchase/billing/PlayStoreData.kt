package com.meltarix.portal.android.inapppurchase.billing

import com.android.billingclient.api.ProductDetails

/**
 * Contains data which are relevant for the user from the play store.
 * @param productDetails List of [ProductDetails] which are registered by the specified productIds
 * @param purchasedProductIds List which contains all purchased product ids of the customer
 */
data class PlayStoreData(val productDetails: List<ProductDetails>, val purchasedProductIds: ArrayList<ProductId>)
