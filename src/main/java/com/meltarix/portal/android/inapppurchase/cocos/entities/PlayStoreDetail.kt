/*
 * Plain holder for one store product's texts, periods and price, given both as a string and in
 * micros.
 */
package com.meltarix.portal.android.inapppurchase.cocos.entities

data class PlayStoreDetail(
    val productId: String,
    val description: String,
    val title: String,
    val price: String,
    val subscriptionPeriod: String,
    val freeTrialPeriod: String,
    val priceAmountMicros: Long,
)
