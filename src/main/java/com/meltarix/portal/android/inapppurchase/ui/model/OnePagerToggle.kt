package com.meltarix.portal.android.inapppurchase.ui.model

/*
 * A one pager toggle with an optional name, an optional discount text and a list of product cards.
 */
data class OnePagerToggle(
    val name: String?,
    val discountText: String?,
    val cards: List<UiProductCard>,
)
