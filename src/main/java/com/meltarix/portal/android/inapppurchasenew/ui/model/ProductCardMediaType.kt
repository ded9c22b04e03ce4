/*
 * Tags a product card's media URL with its format, so callers can branch on the subtype while
 * reading url the same way for each.
 */
package com.meltarix.portal.android.inapppurchasenew.ui.model

sealed interface ProductCardMediaType {
    val url: String

    data class Svg(override val url: String) : ProductCardMediaType
    data class Mp4(override val url: String) : ProductCardMediaType
    data class Gif(override val url: String) : ProductCardMediaType
    data class Lottie(override val url: String) : ProductCardMediaType
    data class Image(override val url: String) : ProductCardMediaType
}
