/*
 * Sends one carrier-logo-expose pixel for the orders list, carrying the component info, list info
 * built from the current list, and the carrier of the first order's first shipment as partner
 * name.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

import com.meltarix.portal.android.mail.trackandtrace.Shippable
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking2.model.ProductSalesInfo
import com.meltarix.portal.android.mail.tracking2.model.SmartInboxComponentInfo

internal suspend fun ShoppingListViewModel.trackCarrierLogoExpose(
    trackingInfo: SmartInboxComponentInfo,
    currentList: List<Shippable>,
) {
    // Null if there is no order, no shipment or no carrier; the pixel is still sent with a null
    // partner name.
    val productsSalesInfo = trackingInfo.smartInboxOrderInfos.firstOrNull()
        ?.shipments?.firstOrNull()?.carrier
    mailModuleTracker.submitPixel(
        TrackerSection(Tracking2Event.Mail.OrdersList.CarrierLogoExpose),
        null,
        listOf(
            trackingInfo,
            shoppingListEventsTrackerDelegate.getMailListInfo(currentList),
            ProductSalesInfo(partnerName = productsSalesInfo),
        ),
    )
}
