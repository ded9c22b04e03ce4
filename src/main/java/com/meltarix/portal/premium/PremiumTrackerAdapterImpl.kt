/*
 * Turns premium and in-app purchase tracking requests into Tracker calls. track maps each
 * PremiumTracking2Info item to an AdditionalTracking2Info model and drops the technical purchase
 * results. It turns the IapTrackingSections value into a TrackerSection through a private
 * extension. The event goes to the last entered account when its id is valid, otherwise to the
 * default account. When neither yields an id, the account-independent tracker is used.
 */
package com.meltarix.portal.premium

import com.meltarix.portal.android.inapppurchase.analytics.IapTrackingSections
import com.meltarix.portal.android.inapppurchase.analytics.PremiumTrackerAdapter
import com.meltarix.portal.android.inapppurchase.analytics.PremiumTracking2Info
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.EventType
import com.meltarix.portal.android.mail.tracking2.model.PremiumEvents
import com.meltarix.portal.android.mail.tracking2.model.PremiumLandingPage
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo

/**
 * The only state is the injected tracker and account manager, so accounts are looked up again on
 * every track call.
 */
class PremiumTrackerAdapterImpl(
    private val tracker: Tracker,
    private val accountManager: AccountManager,
) : PremiumTrackerAdapter {
    /**
     * mapNotNull keeps the input order minus dropped items. A list holding only IapTechEventData
     * becomes empty and is still sent with the section.
     */
    override fun track(
        trackingSection: IapTrackingSections,
        labelPremiumStatus: String,
        data: kotlin.collections.List<PremiumTracking2Info>
    ) {
        // Each `when` branch produces the value for the list, so the `when` must cover every
        // PremiumTracking2Info subtype. A new subtype therefore needs a branch here. The technical
        // purchase result is no tracking 2.0 info of its own and is left out.
        val convertedData: kotlin.collections.List<AdditionalTracking2Info> = data.mapNotNull { trackedData ->
            when(trackedData) {
                is PremiumTracking2Info.PremiumEvent -> {
                    // The campaign id and the page count and index are converted to strings
                    // before being sent.
                    PremiumEvents(
                        contentLayout = when (trackedData) {
                            is PremiumTracking2Info.PremiumEvent.MultiLandingPage -> "multilandingpage"
                            is PremiumTracking2Info.PremiumEvent.OnePager -> "onepager"
                        },
                        contentVariant = trackedData.variant,
                        funnelId = trackedData.campaign.toString(),
                        funnelEntryPoint = trackedData.campaignName,
                        mediaCode = trackedData.mediaCode,
                        offerId = trackedData.productId,
                        sku = trackedData.productCode,
                        subContentCount = trackedData.totalPageCount.toString(),
                        subContentIndex = trackedData.selectedPage.toString()
                    )
                }
                is PremiumTracking2Info.IapEvent -> {
                    // IAP events set no layout or sub-content fields, so those keep the
                    // PremiumEvents defaults.
                    PremiumEvents(
                        contentVariant = trackedData.uiVariant,
                        funnelId = trackedData.campaign.toString(),
                        mediaCode = trackedData.mediaCode,
                        funnelEntryPoint = trackedData.campaignName,
                        offerId = trackedData.offerId,
                        sku = trackedData.sku,
                    )
                }
                is PremiumTracking2Info.IapTechEventData -> null
                is PremiumTracking2Info.PremiumEventType -> {
                    // Every PremiumEventType maps to the same EventType(0).
                    EventType(0)
                }
                is PremiumTracking2Info.UserInteractionInfo -> {
                    // The field names differ between the two types: element becomes componentPath,
                    // label becomes componentLabel and event becomes eventType.
                    UserInteractionInfo(
                        componentPath = trackedData.element,
                        componentLabel = trackedData.label,
                        eventType = trackedData.event,
                    )
                }
                is PremiumTracking2Info.PremiumLandingPage -> PremiumLandingPage(
                    trackedData.eventType, trackedData.contentVariant, trackedData.funnelId,
                    trackedData.funnelEntryPoint, trackedData.mediaCode, trackedData.pageType,
                    trackedData.contentLayout, trackedData.subContentCount, trackedData.subContentIndex
                )
            }
        }

        // takeIf runs on the possibly null id. A missing last entered account gives null, so
        // it?.isValid is not true. An invalid id also fails the check. Both cases fall back to the
        // default account. The default account's id is used without the isValid check.
        val availableAccountId = accountManager.getLastEnteredAccount()?.accountId
            .takeIf { it?.isValid == true }
             ?: accountManager.getDefaultAccount()?.accountId
        // With no account id, the same section and data still get tracked, just without an
        // account.
        if (availableAccountId == null) {
            tracker.callAccountIndependentTracker(
                section = trackingSection.toTrackerSection(),
                additionalInfos = convertedData
            )
        } else {
            tracker.callTracker(
                accountId = availableAccountId,
                section = trackingSection.toTrackerSection(),
                additionalInfos = convertedData
            )
        }
    }
}

// region IapTrackingSections.toTrackerSection
private fun IapTrackingSections.toTrackerSection(): TrackerSection {
    // The when is an expression with no else, so IapTrackingSections must be sealed, and a new
    // subtype fails to compile until it gets a branch here. Each branch builds a TrackerSection
    // with only its tracking2Event set. That event is the matching Tracking2Event.Premium kind and
    // carries the section's contentName.
    return when (this) {
        is IapTrackingSections.IapFailure -> TrackerSection(
            tracking2Event = Tracking2Event.Premium.IapFail(contentName),
        )
        is IapTrackingSections.IapSuccess -> TrackerSection(
            tracking2Event = Tracking2Event.Premium.IapSuccess(contentName)
        ) 
        is IapTrackingSections.PurchaseClickMultiLandingPage -> TrackerSection(
            tracking2Event = Tracking2Event.Premium.MultiLandingPagePurchaseClick(contentName)
        )
        is IapTrackingSections.PurchaseClickOnePager -> TrackerSection(
            tracking2Event = Tracking2Event.Premium.OnePagerPurchaseClick(contentName)
        )
        is IapTrackingSections.ViewMultiLandingPage -> TrackerSection(
            tracking2Event = Tracking2Event.Premium.MultiLandingPage(contentName)
        ) 
        is IapTrackingSections.ViewOnePager -> TrackerSection(
            tracking2Event = Tracking2Event.Premium.OnePager(contentName)
        ) 
        is IapTrackingSections.ViewSingleLandingPage -> TrackerSection(
            tracking2Event = Tracking2Event.Premium.SingleLandingPage(contentName)
        )
        is IapTrackingSections.ExposeMultiLandingPage -> TrackerSection(
            tracking2Event = Tracking2Event.Premium.MultiLandingPageExpose(contentName)
        ) 
        is IapTrackingSections.ExposeOnePager -> TrackerSection(
            tracking2Event = Tracking2Event.Premium.OnePagerExpose(contentName)
        ) 
        is IapTrackingSections.ExposeSingleLandingPage -> TrackerSection(
            tracking2Event = Tracking2Event.Premium.SingleLandingPageExpose(contentName)
        ) 
        is IapTrackingSections.TabClickOnePager -> TrackerSection(
            tracking2Event = Tracking2Event.Premium.TabClickOnePager(contentName)
        ) 
        is IapTrackingSections.SwipeMultiLandingPage -> TrackerSection(
            tracking2Event = Tracking2Event.Premium.MultiLandingPageSwipe(contentName)
        )
    }
}
// endregion
