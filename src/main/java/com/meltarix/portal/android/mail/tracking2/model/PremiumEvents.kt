/*
 * Optional premium funnel, content and offer fields sent as AdditionalTracking2Info, where every
 * field, including the counts and the index, is a nullable String.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class PremiumEvents(
    val contentVariant: String? = null,
    val funnelId: String? = null,
    val funnelEntryPoint: String? = null,
    val mediaCode: String? = null,
    val contentLayout: String? = null,
    val subContentCount: String? = null,
    val subContentIndex: String? = null,
    val productName: String? = null,
    val offerId: String? = null,
    val sku: String? = null
) : AdditionalTracking2Info
