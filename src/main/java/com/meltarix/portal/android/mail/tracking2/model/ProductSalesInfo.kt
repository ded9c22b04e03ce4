package com.meltarix.portal.android.mail.tracking2.model

/**
 * Additional tracking info for product sales.
 */
data class ProductSalesInfo(
    val funnelEntryPoint: String? = null,
    val partnerName: String? = null
) : AdditionalTracking2Info
