/*
 * Page data comes in two layouts: a one-pager with toggles, and a multi-landing page with product
 * cards. Both share offers, tracking info, debug info and an optional title through a sealed base
 * class, so a when expression can cover both cases exhaustively.
 */
package com.meltarix.portal.android.inapppurchase.ui.model

import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.Offer
import com.meltarix.portal.android.inapppurchase.facadeservice.domain.model.base.DebugInfo
import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo

/**
 * Each subclass redeclares the four shared properties in its own constructor, so they count in its
 * equals, copy and toString. It also passes the same values up to this constructor.
 */
sealed class FacadeData(
    open val allOffers: List<Offer>,
    open val trackingInfo: TrackingInfo,
    open val debugInfo: DebugInfo,
    open val title: String?,
) {
    internal data class OnePagerData(
        val preselectedToggle: Int,
        val toggles: List<OnePagerToggle>,
        override val allOffers: List<Offer>,
        override val trackingInfo: TrackingInfo,
        override val debugInfo: DebugInfo,
        override val title: String?,
    ) : FacadeData(allOffers, trackingInfo, debugInfo, title)

    internal data class MultiLandingPageData(
        val preselected: Int,
        val productData: List<UiProductCard>,
        override val allOffers: List<Offer>,
        override val trackingInfo: TrackingInfo,
        override val debugInfo: DebugInfo,
        override val title: String?,
    ) : FacadeData(allOffers, trackingInfo, debugInfo, title)
}
