/*
 * Carries premium landing page fields, all as strings, as additional tracking info through the
 * AdditionalTracking2Info type.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class PremiumLandingPage(
    val eventType: String,
    val contentVariant: String,
    val funnelId: String,
    val funnelEntryPoint: String,
    val mediaCode: String,
    val pageType: String,
    val contentLayout: String,
    val subContentCount: String,
    val subContentIndex: String
) : AdditionalTracking2Info
