package com.meltarix.portal.android.onlinestorage.fragment.tracker

import com.meltarix.portal.android.mail.tracking2.dsl.Analytics
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper
import com.meltarix.portal.apps.android.core.analytics.model.iap.IapCampaign

/**
 * Exposes upsellingLabelBuilder to callers and logs the exposure of the drawer's upsell banner.
 */
class NavDrawerAnalyticsHelper(
    analytics: Analytics,
    val upsellingLabelBuilder: UpsellingLabelBuilder
) : AnalyticsHelper(analytics) {

    /** Exposure of the upsell banner; the media code extra is added only when the campaign has one. */
    fun onBannerDisplayed() {
        val extras = AnalyticsExtraBuilder()
        extras.userInteraction("navdrawer.banner.upgrade-cloud") {}
        extras.premiumFunnelEntryPoint("premium_cloud_drawer")
        upsellingLabelBuilder.mediaCode(IapCampaign.NavDrawer)?.let { extras.mediaCode(it) }
        analytics.logEvent(
            AnalyticsEvent(
                "navdrawer",
                BusinessEventType.EXPOSE,
                null,
                "navdrawer",
                ApplicationArea.CLOUD,
                extras.extras.toList()
            )
        )
    }
}
