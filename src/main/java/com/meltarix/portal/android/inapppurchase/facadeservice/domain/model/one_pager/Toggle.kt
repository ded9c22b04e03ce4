/*
 * Holds one toggle's category, discount text and cards, all used by OnePagerContent.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.one_pager

import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.Card

data class Toggle(
    val category: String?,
    val discount: String?,
    val cards: List<Card>
)
