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

    /**
     * A premium page event: the campaign that the page belongs to, the page's media code and, for
     * an offer, its id, ui variant and product; the page count and the selected page.
     */
    sealed interface PremiumEvent : PremiumTracking2Info {
        val variant: String?
        val campaign: Long
        val campaignName: String
        val mediaCode: String
        val productId: String?
        val isOffer: String?
        val productCode: String?
        val totalPageCount: Int
        val selectedPage: Int

        data class MultiLandingPage(
            override val variant: String?,
            override val campaign: Long,
            override val campaignName: String,
            override val mediaCode: String,
            override val productId: String? = null,
            override val isOffer: String? = null,
            override val productCode: String? = null,
            override val totalPageCount: Int,
            override val selectedPage: Int,
        ) : PremiumEvent

        data class OnePager(
            override val variant: String?,
            override val campaign: Long,
            override val campaignName: String,
            override val mediaCode: String,
            override val productId: String? = null,
            override val isOffer: String? = null,
            override val productCode: String? = null,
            override val totalPageCount: Int,
            override val selectedPage: Int,
        ) : PremiumEvent
    }

    /**
     * Marks a page view.
     */
    class PremiumEventType : PremiumTracking2Info

    /**
     * The user's interaction: the element, the event ("tap", "swipe"; null for an expose), how
     * often it happened and, for a tab, its label.
     */
    data class UserInteractionInfo(
        val element: String,
        val event: String?,
        val timesTriggered: Int,
        val label: String? = null,
    ) : PremiumTracking2Info

    enum class IapResult { SUCCESS, FAILURE }

    /**
     * The outcome of a purchase and what was bought.
     */
    data class IapEvent(
        val result: IapResult,
        val campaignName: String,
        val campaign: Long,
        val mediaCode: String,
        val offerId: String,
        val uiVariant: String,
        val sku: String,
    ) : PremiumTracking2Info

    /**
     * The technical outcome of a purchase.
     */
    data class IapTechEventData(val result: IapResult) : PremiumTracking2Info
}
