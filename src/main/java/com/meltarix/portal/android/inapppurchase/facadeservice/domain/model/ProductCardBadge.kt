/*
 * Pairs badge text with an optional color string for a product card.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

data class ProductCardBadge(
    val text: String,
    val color: String?,
)
