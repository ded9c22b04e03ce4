/*
 * Reports a tap on a shipment's carrier link in the smart inbox as a single tracking call. The
 * suspend method trackCarrierLinkClicked wraps the carrier in an order component and pairs it with
 * a tap interaction at a fixed component path. It then builds a query-style context string and
 * passes everything, plus the folder's type, to the mail module tracker. The companion supplies
 * the category label that ends that context string.
 */
package com.meltarix.portal.tracking

import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking2.model.SmartInboxComponentInfo
import com.meltarix.portal.android.mail.tracking2.model.SmartInboxOrderInfo
import com.meltarix.portal.android.mail.tracking2.model.SmartInboxShipmentInfo
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.helper.FolderManager
import com.meltarix.portal.model.Folder
import com.meltarix.portal.smartinbox.SmartInboxViewCounter

/**
 * Tracks track-and-trace events of the smart inbox.
 */
class TrackAndTraceTrackingHelper(
    internal val tracker: MailModuleTracker,
    internal val smartInboxViewCounter: SmartInboxViewCounter,
    private val folderManager: FolderManager
) {

    /**
     * Track when a carrier link is clicked
     */
    suspend fun trackCarrierLinkClicked(
        folder: Folder?,
        carrier: String?,
        deliveryID: String?,
        messageId: Long,
        accountId: Long
    ) {

        // add the carrier name as payload of the SmartInboxComponentInfo event
        val orderInfo = listOf(
            SmartInboxOrderInfo(
                shipments = listOf(
                    SmartInboxShipmentInfo(
                        carrier = carrier
                    )
                )
            )
        )

        // Typed "order" so the tracker reads the list above as order data; that list always holds
        // exactly one order with one shipment, which carries only the carrier.
        val smartInboxComponentInfoEvent =
            SmartInboxComponentInfo(
                type = "order",
                smartInboxOrderInfos = orderInfo
            )
        val userActionInfoEvent =
            UserInteractionInfo(
                componentPath = "smartservice.orders.shipment.to-carrier.link",
                eventType = "tap"
            )

        // All section values come from the shared SMART_SERVICE_LINK_CLICK entry; only the
        // tracking2 event is specific to tapping the carrier link in mail detail.
        val linkClickSection = MailTrackerSections.SMART_SERVICE_LINK_CLICK
        val trackingInfo: TrackerSection = TrackerSection(
            linkClickSection.tropValue,
            linkClickSection.eventType,
            linkClickSection.iolCategory,
            Tracking2Event.Mail.MailDetail.TapCarrierLinkMailDetail
        )

        // A null carrier or delivery id becomes an empty value rather than the text "null":
        // carrier null and deliveryID "42" give "&smartshipper=&smartshop=42". The delivery id is
        // sent under the smartshop key.
        val linkUrl = "smartsource=mail" +
                "&smartshipper=${carrier ?: ""}" + "&smartshop=${deliveryID ?: ""}" +
                "&feature=parceltracking" +
                "&trackingtype=click" +
                "&contentposition=smartservicenba" +
                "&smartcategory=$LABEL_CATEGORY_TNT"

        // The folder type is resolved at call time from the folder, which may be null.
        tracker.trackSingleMailAction(
            section = trackingInfo,
            folderType = folderManager.folderTypeProvider.getFolderType(folder),
            mailId = messageId,
            accountId = accountId,
            fromContext = linkUrl,
            appData = listOf(
                smartInboxComponentInfoEvent,
                userActionInfoEvent
            )
        )
    }

    /**
     * LABEL_CATEGORY_TNT is computed once, when the companion is first initialised, from the
     * Orders smart folder with the flag passed as false.
     */
    companion object {
        /**
         * the label identifying that the context of usage is the orders folder.
         */
        val LABEL_CATEGORY_TNT: String =
            MailListTrackerHelper.folderTypeToPixelLabel(
                FolderType.SmartFolder.Orders,
                false
            )
    }
}
