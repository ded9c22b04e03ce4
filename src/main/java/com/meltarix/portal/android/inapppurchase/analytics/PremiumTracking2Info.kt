package com.meltarix.portal.android.inapppurchase.analytics

sealed interface PremiumTracking2Info {
    /**
     * subContentCount and subContentIndex are Strings here but Int in PremiumAnalytics, so they
     * need converting when mapped.
     */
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
    ) : PremiumTracking2Info
}
