/*
 * Builds analytics events for the purchase screen from the current page state, for both multi
 * landing pages and one pagers. The top-level helpers derive page context from a UiContentBase:
 * page counts, the selected page, the content name and the button path. The PremiumAnalyticsImpl
 * extensions combine that context with offer or billing data. Each then passes a section, a label
 * from getLabel and a list of PremiumTracking2Info to tracker.track. Most lookups index the
 * selected page or toggle directly, so an out-of-range index throws. Any UiContentBase other than
 * these two types throws NoWhenBranchMatchedException.
 */
package com.meltarix.portal.android.inapppurchase.ui

import com.meltarix.portal.android.inapppurchase.analytics.IapTrackingSections
import com.meltarix.portal.android.inapppurchase.analytics.PremiumAnalyticsImpl
import com.meltarix.portal.android.inapppurchase.analytics.PremiumAnalyticsImpl.Companion.getLabel
import com.meltarix.portal.android.inapppurchase.analytics.PremiumTracking2Info
import com.meltarix.portal.android.inapppurchase.billing.model.BillingPayload
import com.meltarix.portal.android.inapppurchase.tracking.ExtendedTrackingInfo
import com.meltarix.portal.android.inapppurchase.ui.model.PricingPeriod

import timber.log.Timber

// --- Shared Helpers ---

fun componentPath(period: PricingPeriod) =
    when (period) {
        // Only monthly and yearly periods map to a button path; every other period yields the
        // literal "Unknown".
        PricingPeriod.MONTH -> "upgrade-button-monthly"
        PricingPeriod.YEAR -> "upgrade-button-annually"
        else -> "Unknown"
    }

/**
 * Returns the name of the content that holds the offer, or null when a one pager has no card
 * listing offerId.
 */
fun contentName(pageUi: UiContentBase, offerId: Long): String? {
    return when (pageUi) {
        is MultiLandingPageUi -> {
            // For a multi landing page the name comes from the selected page alone, so offerId
            // does not change the result.
            val uiProductDataList = pageUi.productDataList[pageUi.selectedPage]
            uiProductDataList.name
        }
        is OnePagerUi -> {
            // Picks the first card in the selected toggle whose offers include offerId; a second
            // card with the same offer is never reached.
            pageUi.toggles[pageUi.selectedToggle].cards
                .firstOrNull { it.offerList.map { offer -> offer.offerId }.contains(offerId) }?.name
        }
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * This builds the page context shared by every event. With 3 pages and the second one selected, a
 * multi landing page reports totalPages 3 and selectedPage 1. A one pager reports its card count
 * with selectedPage fixed at 1.
 */
fun extendedTrackingInfo(pageUi: UiContentBase): ExtendedTrackingInfo {
    // Campaign and variant stay null here when trackingInfo is missing, whereas the event payloads
    // below replace them with empty strings.
    return ExtendedTrackingInfo(
        mediaCode = pageUi.mediaCode,
        campaign = pageUi.trackingInfo?.campaign,
        variant = pageUi.trackingInfo?.variant,
        totalPages =
            when (pageUi) {
                is MultiLandingPageUi -> pageUi.productDataList.size
                is OnePagerUi -> pageUi.toggles[pageUi.selectedToggle].cards.size
                else -> throw NoWhenBranchMatchedException()
            },
        selectedPage =
            when (pageUi) {
                is MultiLandingPageUi -> pageUi.selectedPage
                is OnePagerUi -> 1
                else -> throw NoWhenBranchMatchedException()
            },
    )
}

fun PremiumAnalyticsImpl.trackCurrentLandingPageView(pageUi: UiContentBase?) {
    // A null page tracks nothing and does not throw.
    if (pageUi == null) return
    when (pageUi) {
        is MultiLandingPageUi -> {
            val extendedInfo = extendedTrackingInfo(pageUi)
            // The page count chooses the section: exactly one page is a single landing page view,
            // more than one is a multi landing page view, and zero pages only logs an error.
            when {
                pageUi.productDataList.size == 1 -> {
                    val pageData = pageUi.productDataList[pageUi.selectedPage]
                    // Missing variant or campaign become empty strings and a missing campaign id
                    // becomes -1, so the event receives non-null values.
                    tracker.track(
                        IapTrackingSections.ViewSingleLandingPage(pageData.name),
                        getLabel(extendedInfo),
                        listOf(
                            PremiumTracking2Info.PremiumEvent.MultiLandingPage(
                                pageUi.trackingInfo?.variant.orEmpty(),
                                pageUi.debugInfo?.campaignId ?: -1L,
                                pageUi.trackingInfo?.campaign.orEmpty(),
                                pageUi.mediaCode,
                                totalPageCount = pageUi.productDataList.size,
                                selectedPage = pageUi.selectedPage,
                            ),
                            PremiumTracking2Info.PremiumEventType(),
                        ),
                    )
                }
                // The payload matches the single-page branch; only the section type differs.
                pageUi.productDataList.size > 1 -> {
                    val pageData = pageUi.productDataList[pageUi.selectedPage]
                    tracker.track(
                        IapTrackingSections.ViewMultiLandingPage(pageData.name),
                        getLabel(extendedInfo),
                        listOf(
                            PremiumTracking2Info.PremiumEvent.MultiLandingPage(
                                pageUi.trackingInfo?.variant.orEmpty(),
                                pageUi.debugInfo?.campaignId ?: -1L,
                                pageUi.trackingInfo?.campaign.orEmpty(),
                                pageUi.mediaCode,
                                totalPageCount = pageUi.productDataList.size,
                                selectedPage = pageUi.selectedPage,
                            ),
                            PremiumTracking2Info.PremiumEventType(),
                        ),
                    )
                }
                else -> {
                    // Reached only for an empty productDataList, where indexing selectedPage would
                    // throw.
                    Timber.e("Product data list is empty, can not perform tracking: $this")
                }
            }
        }
        is OnePagerUi -> {
            val toggle = pageUi.toggles[pageUi.selectedToggle]
            // The section is named after the first card of the selected toggle, or an empty string
            // if that toggle has no cards.
            val oldUi = pageUi.toggles[pageUi.selectedToggle].cards.firstOrNull()
            val extendedInfo = extendedTrackingInfo(pageUi)
            // The three offer-level fields are null for a page view, the page count is the
            // toggle's card count and the selected page is fixed at 1.
            tracker.track(
                IapTrackingSections.ViewOnePager(oldUi?.name.orEmpty()),
                getLabel(extendedInfo),
                listOf(
                    PremiumTracking2Info.PremiumEvent.OnePager(
                        pageUi.trackingInfo.variant,
                        pageUi.debugInfo.campaignId,
                        pageUi.trackingInfo.campaign,
                        pageUi.mediaCode,
                        null,
                        null,
                        null,
                        toggle.cards.size,
                        1,
                    ),
                    PremiumTracking2Info.PremiumEventType(),
                ),
            )
        }
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Sends one expose event per offer on the selected page: a page with 3 offers yields 3 track calls
 * that share the same section and label.
 */
fun PremiumAnalyticsImpl.trackMultiLandingPageExpose(ui: MultiLandingPageUi) {
    when {
        ui.productDataList.size == 1 -> {
            val pageData = ui.productDataList[ui.selectedPage]
            val extendedInfo = extendedTrackingInfo(ui)

            // An offer without pricing gets an empty component path, and a monthly offer gets
            // "upgrade-button-monthly".
            pageData.offerList.forEach { offer ->
                tracker.track(
                    IapTrackingSections.ExposeSingleLandingPage(pageData.name),
                    getLabel(extendedInfo),
                    listOf(
                        PremiumTracking2Info.PremiumEvent.MultiLandingPage(
                            ui.trackingInfo?.variant.orEmpty(),
                            ui.debugInfo?.campaignId ?: -1L,
                            ui.trackingInfo?.campaign.orEmpty(),
                            ui.mediaCode,
                            offer.offerId.toString(),
                            offer.uiVariant,
                            offer.productId,
                            ui.productDataList.size,
                            ui.selectedPage,
                        ),
                        PremiumTracking2Info.UserInteractionInfo(
                            offer.pricing?.let { componentPath(it.period) }.orEmpty(),
                            null,
                            5,
                        ),
                    ),
                )
            }
        }
        // Same per-offer loop as the single-page branch, but reported under the multi landing page
        // section.
        ui.productDataList.size > 1 -> {
            val pageData = ui.productDataList[ui.selectedPage]
            val extendedInfo = extendedTrackingInfo(ui)

            pageData.offerList.forEach { offer ->
                tracker.track(
                    IapTrackingSections.ExposeMultiLandingPage(pageData.name),
                    getLabel(extendedInfo),
                    listOf(
                        PremiumTracking2Info.PremiumEvent.MultiLandingPage(
                            ui.trackingInfo?.variant.orEmpty(),
                            ui.debugInfo?.campaignId ?: -1L,
                            ui.trackingInfo?.campaign.orEmpty(),
                            ui.mediaCode,
                            offer.offerId.toString(),
                            offer.uiVariant,
                            offer.productId,
                            ui.productDataList.size,
                            ui.selectedPage,
                        ),
                        PremiumTracking2Info.UserInteractionInfo(
                            offer.pricing?.let { componentPath(it.period) }.orEmpty(),
                            null,
                            5,
                        ),
                    ),
                )
            }
        }
        else -> {
            // Only an empty productDataList reaches this branch, and no event is sent.
            Timber.e("Product data list is empty, can not perform tracking: $this")
        }
    }
}

fun PremiumAnalyticsImpl.trackPurchaseError(pageUi: UiContentBase?, errorMessage: String) {
    if (pageUi == null) return
    extendedTrackingInfo(pageUi)
}

/**
 * Reports a purchase outcome for the offer named in the billing payload, enriched with the offer's
 * UI variant and content name from the current page.
 */
fun PremiumAnalyticsImpl.trackPurchaseResult(
    result: PremiumTracking2Info.IapResult,
    pageUi: UiContentBase?,
    payload: BillingPayload,
) {
    val offerId = payload.offerId
    // Without a page nothing is tracked, even though the offer id has already been read.
    if (pageUi == null) return
    val extendedInfo = extendedTrackingInfo(pageUi)

    val purchasedOfferUiVariant =
        when (pageUi) {
            is MultiLandingPageUi ->
                pageUi.productDataList[pageUi.selectedPage].offerList.find {
                    it.offerId == offerId
                }?.uiVariant
            is OnePagerUi -> {
                // First finds the card that lists the offer, then finds the offer inside that card
                // to read its variant.
                pageUi.toggles[pageUi.selectedToggle].cards.find { card ->
                    card.offerList.map { it.offerId }.contains(offerId)
                }?.offerList?.find { it.offerId == offerId }?.uiVariant
            }
            else -> throw NoWhenBranchMatchedException()
        }

    val offerIdString = offerId.toString()
    val debugCampaignId = pageUi.debugInfo?.campaignId ?: -1L
    // An unmatched offer gives an empty content name rather than null.
    val contentName = contentName(pageUi, offerId).orEmpty()
    val campaign = pageUi.trackingInfo?.campaign.orEmpty()
    val iapTrackingEvent =
        when (result) {
            // The result enum picks both the section and the interaction path, so success and
            // failure events differ only in these two values and the result itself.
            PremiumTracking2Info.IapResult.SUCCESS -> IapTrackingSections.IapSuccess(contentName)
            PremiumTracking2Info.IapResult.FAILURE -> IapTrackingSections.IapFailure(contentName)
        }
    val interactionPath =
        when (result) {
            PremiumTracking2Info.IapResult.SUCCESS -> "in-app-purchase-success"
            PremiumTracking2Info.IapResult.FAILURE -> "in-app-purchase-failure"
        }
    tracker.track(
        iapTrackingEvent,
        getLabel(extendedInfo),
        buildList<PremiumTracking2Info> {
            // The list order is the purchase event, then the interaction info, then the technical
            // data, each carrying the same result.
            add(
                PremiumTracking2Info.IapEvent(
                    result,
                    campaign,
                    debugCampaignId,
                    pageUi.mediaCode,
                    offerIdString,
                    purchasedOfferUiVariant.orEmpty(),
                    payload.sku,
                ),
            )
            add(PremiumTracking2Info.UserInteractionInfo(interactionPath, null, 5))
            add(PremiumTracking2Info.IapTechEventData(result))
        },
    )
}
