/*
 * A product badge's label text together with its IapColors color.
 */
package com.meltarix.portal.android.inapppurchasenew.ui.model

data class ProductBadgeData(
    val text: String,
    val color: IapColors
)
