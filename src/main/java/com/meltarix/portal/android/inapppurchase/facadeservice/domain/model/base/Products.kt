/*
 * Sealed choice of product data source; callers match on it to read Play Store ProductDetails.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base

import com.android.billingclient.api.ProductDetails

sealed interface Products {
    @JvmInline
    value class PlayStore(val details: List<ProductDetails>) : Products

    /**
     * Its type is Nothing?, so details can only ever be null.
     */
    @JvmInline
    @Suppress("UnusedPrivateProperty")
    value class Cocos(val details: Nothing?) : Products
}
