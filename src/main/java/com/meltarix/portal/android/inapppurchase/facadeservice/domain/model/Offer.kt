/*
 * Immutable offer data: the SKU to buy, an optional current SKU with proration mode, the offer id,
 * an optional button, the UI variant and a promo id.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

import com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base.ProrationMode
import com.meltarix.portal.android.inapppurchase.ui.model.UiButton

data class Offer(
    val sku: String,
    val currentSku: String?,
    val prorationMode: ProrationMode?,
    val offerId: Long,
    val button: UiButton?,
    val uiVariant: String,
    val promoId: String?,
)
