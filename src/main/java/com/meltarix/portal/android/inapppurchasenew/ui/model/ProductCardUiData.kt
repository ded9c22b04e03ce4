/*
 * Bundles all data for one product card, keyed by productId: media, optional title, subtitle,
 * icon, badge and colors, content blocks, buttons and legal info.
 */
package com.meltarix.portal.android.inapppurchasenew.ui.model

data class ProductCardUiData(
    val productId: String,
    val title: String?,
    val subtitle: String?,
    val media: ProductCardMediaType,
    val headerIconUrl: String?,
    val badge: ProductBadgeData?,
    val borderColor: IapColors?,
    val bulletsType: NewHighlightType?,
    val bulletsColor: IapColors?,
    val contentTexts: ArrayList<NewContentText>,
    val buttons: ArrayList<ProductButtonData>,
    val legalInfoData: LegalInfoData
)
