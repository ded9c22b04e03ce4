package com.meltarix.portal.android.inapppurchasenew.ui.viewmodel

import com.meltarix.portal.android.inapppurchasenew.ui.model.ProductCardUiData

/**
 * One tab of the one-pager: its label, optional discount text and the product cards it shows.
 */
data class OnePagerTab(
    val label: String,
    val discountText: String?,
    val cards: ArrayList<ProductCardUiData>,
)
