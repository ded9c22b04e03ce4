/*
 * Room row for one product, keyed by idInCocos, which highlight rows and entry-point links
 * reference; productIds is a List<String>, so Room stores it through a type converter.
 */
package com.meltarix.portal.android.inapppurchase.persistence.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.meltarix.portal.android.inapppurchase.ui.model.CrownType

@Entity(tableName = "product_table")
data class ProductEntity(
    @PrimaryKey val idInCocos: String,
    val image: String,
    val productIds: List<String>,
    val price: String,
    val title: String,
    val description: String,
    val subscriptionPeriod: String,
    val freeTrialPeriod: String,
    val hidePurchaseButton: Boolean,
    val crownType: CrownType,
    val playStoreProductId: String,
    val moduleType: String?,
    val contractUrl: String?,
    val priceAmountMicros: Long
)
