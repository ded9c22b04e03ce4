package com.meltarix.portal.premium

import com.meltarix.portal.android.inapppurchase.analytics.IapTrackingSections
import com.meltarix.portal.android.inapppurchase.analytics.PremiumTrackerAdapter
import com.meltarix.portal.android.inapppurchase.analytics.PremiumTracking2Info
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking2.model.EventType
import com.meltarix.portal.android.mail.tracking2.model.PremiumEvents
import com.meltarix.portal.android.mail.tracking2.model.TechnicalEventInfo
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo

/**
 * Converts premium tracking info into tracker models and sends them through the account tracker,
 * or through the account-independent one when no account id is found.
 */
class PremiumTrackerAdapterImpl(
    private val tracker: Tracker,
    private val accountManager: AccountManager,
) : PremiumTrackerAdapter {
    override fun track(
        trackingSection: IapTrackingSections,
        labelPremiumStatus: String,
        data: kotlin.collections.List<PremiumTracking2Info>
    ) {
        // Each `when` branch produces the value for the list, so the `when` must cover every
        // PremiumTracking2Info subtype. A new subtype therefore needs a branch here.
        val convertedData: kotlin.collections.List<Any> = data.map { trackedData ->
            when(trackedData) {
                is PremiumTracking2Info.PremiumEvent -> {
                    // The funnel id and the sub-content count and index are converted to strings
                    // before being sent.
                    PremiumEvents(
                        contentLayout = trackedData.contentLayout,
                        contentVariant = trackedData.contentVariant,
                        funnelId = trackedData.funnelId.toString(),
                        funnelEntryPoint = trackedData.funnelEntryPoint,
                        mediaCode = trackedData.mediaCode,
                        productName = trackedData.productName,
                        offerId = trackedData.offerId,
                        sku = trackedData.sku,
                        subContentCount = trackedData.subContentCount.toString(),
                        subContentIndex = trackedData.subContentIndex.toString()
                    )
                }
                is PremiumTracking2Info.IapEvent -> {
                    // IAP events set no layout, variant or sub-content fields, so those keep the
                    // PremiumEvents defaults.
                    PremiumEvents(
                        funnelId = trackedData.funnelId.toString(),
                        mediaCode = trackedData.mediaCode,
                        funnelEntryPoint = trackedData.funnelEntryPoint,
                        productName = trackedData.productName,
                        offerId = trackedData.offerId,
                        sku = trackedData.sku,
                    )
                }
                is PremiumTracking2Info.IapTechEventData -> {
                    // Source and target are fixed for every technical IAP event. Only the event
                    // name comes from the input.
                    TechnicalEventInfo(
                        eventName = trackedData.name,
                        source = "androidapp",
                        target = "google-billing-service"
                    )
                }
                is PremiumTracking2Info.PremiumEventType -> {
                    // Every PremiumEventType maps to the same EventType(0), and none of its fields
                    // are read.
                    EventType(0)
                }
                is PremiumTracking2Info.UserInteractionInfo -> {
                    UserInteractionInfo(
                        eventType = trackedData.eventType,
                        componentLabel = trackedData.componentLabel,
                        componentPath = trackedData.componentPath
                    )
                }
            }
        }

        // The last-entered account is used only if its id is valid. Otherwise the default account
        // is used, and null means neither exists.
        val availableAccountId = accountManager.getLastEnteredAccount()?.accountId
            .takeIf { it?.isValid == true }
             ?: accountManager.getDefaultAccount()?.accountId
        // With no account id, the same section, label and data still get tracked, just without an
        // account.
        if (availableAccountId == null) {
            tracker.callAccountIndependentTracker(
                trackingSection = trackingSection.toTrackerSection(),
                labelPremiumStatus = labelPremiumStatus,
                data = convertedData
            )
        } else {
            // The id is selected by the same rule as availableAccountId.
            tracker.callTracker(
                accountId = accountManager.getLastEnteredAccount()?.accountId.takeIf { it?.isValid == true } ?: accountManager.getDefaultAccount()?.accountId!!,
                trackingSection = trackingSection.toTrackerSection(),
                labelPremiumStatus = labelPremiumStatus,
                data = convertedData
            )
        }
    }
}

// region IapTrackingSections.toTrackerSection
private fun IapTrackingSections.toTrackerSection(): TrackerSection {
    // Each section maps to the Premium tracking event of the same kind and keeps its contentName.
    // The `when` must cover every IapTrackingSections subtype.
    return when (this) {
        is IapTrackingSections.IapFailure -> TrackerSection(
            trackingSection = Tracking2Event.Premium.IapFail(contentName),
        )
        is IapTrackingSections.IapSuccess -> TrackerSection(
            trackingSection = Tracking2Event.Premium.IapSuccess(contentName)
        ) 
        is IapTrackingSections.PurchaseClickMultiLandingPage -> TrackerSection(
            trackingSection = Tracking2Event.Premium.MultiLandingPagePurchaseClick(contentName)
        )
        is IapTrackingSections.PurchaseClickOnePager -> TrackerSection(
            trackingSection = Tracking2Event.Premium.OnePagerPurchaseClick(contentName)
        )
        is IapTrackingSections.ViewMultiLandingPage -> TrackerSection(
            trackingSection = Tracking2Event.Premium.MultiLandingPage(contentName)
        ) 
        is IapTrackingSections.ViewOnePager -> TrackerSection(
            trackingSection = Tracking2Event.Premium.OnePager(contentName)
        ) 
        is IapTrackingSections.ViewSingleLandingPage -> TrackerSection(
            trackingSection = Tracking2Event.Premium.SingleLandingPage(contentName)
        )
        is IapTrackingSections.ExposeMultiLandingPage -> TrackerSection(
            trackingSection = Tracking2Event.Premium.MultiLandingPageExpose(contentName)
        ) 
        is IapTrackingSections.ExposeOnePager -> TrackerSection(
            trackingSection = Tracking2Event.Premium.OnePagerExpose(contentName)
        ) 
        is IapTrackingSections.ExposeSingleLandingPage -> TrackerSection(
            trackingSection = Tracking2Event.Premium.SingleLandingPageExpose(contentName)
        ) 
        is IapTrackingSections.TabClickOnePager -> TrackerSection(
            trackingSection = Tracking2Event.Premium.TabClickOnePager(contentName)
        ) 
        is IapTrackingSections.SwipeMultiLandingPage -> TrackerSection(
            trackingSection = Tracking2Event.Premium.MultiLandingPageSwipe(contentName)
        )
    }
}
// endregion
