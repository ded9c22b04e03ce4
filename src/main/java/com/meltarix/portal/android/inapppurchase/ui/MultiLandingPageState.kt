/*
 * Paged product-card content: the cards, the selected page index and a placeholder flag.
 */
package com.meltarix.portal.android.inapppurchase.ui

import com.meltarix.portal.android.inapppurchase.ui.model.UiProductCard

data class MultiLandingPageState(
    val isPlaceHolderData: Boolean,
    val productDataList: List<UiProductCard>,
    val selectedPage: Int,
) : ContentState {
    /**
     * Read from the list on each access.
     */
    val itemCount: Int
        get() = productDataList.size
}
