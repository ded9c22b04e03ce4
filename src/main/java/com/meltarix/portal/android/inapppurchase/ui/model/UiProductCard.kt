/*
 * Describes one product card for display, with header, content texts, legal note and the card's
 * offers in offerList.
 */
package com.meltarix.portal.android.inapppurchase.ui.model

import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.ProductCardBadge

/**
 * orderIndex defaults to 0, preselected to false, and badge, borderColor, bulletsType and
 * bulletsColor to null, so callers may omit them.
 */
data class UiProductCard(
    val name: String,
    val subtitle: String,
    val headerIcon: HeaderIcon,
    val animationImage: String,
    val contentTexts: List<ContentText>,
    val hasPremiumLookAndFeel: Boolean,
    val orderIndex: Int = 0,
    val preselected: Boolean = false,
    val legalFootNote: LegalFootNote,
    val offerList: List<UiOffer>,
    val badge: ProductCardBadge? = null,
    val borderColor: String? = null,
    val bulletsType: String? = null,
    val bulletsColor: String? = null
)
