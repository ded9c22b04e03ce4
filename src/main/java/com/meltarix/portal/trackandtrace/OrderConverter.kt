/*
 * Turns order-tracking domain data into view models for the order mail module. Orders become
 * OrderRepresentation trees whose shipments and tracking steps are ordered newest first, with
 * estimated delivery dates and times turned into strings by formatters taken from ConversionHelper
 * once at construction. Order ad shippables become mail list items: Piba ads are built through the
 * supplied ad loader wrapper, inbox ads become MailListAdItem rows, and any other subtype yields
 * null. Preferences is read only to resolve the account of an ad item.
 */
package com.meltarix.portal.trackandtrace

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.advertising.domain.inboxad.wrapper.ProgrammaticInboxAdLoaderWrapper
import com.meltarix.portal.android.mail.advertising.domain.model.ad_properties.PibaAdProperties
import com.meltarix.portal.android.mail.trackandtrace.Order
import com.meltarix.portal.android.mail.trackandtrace.OrderAdShippable
import com.meltarix.portal.android.mail.trackandtrace.OrderInboxAdItem
import com.meltarix.portal.android.mail.trackandtrace.OrderPibaAdItem
import com.meltarix.portal.android.mail.trackandtrace.Shipment
import com.meltarix.portal.android.mail.trackandtrace.Tracking
import com.meltarix.portal.helper.ConversionHelper
import com.meltarix.portal.looks.R
import com.meltarix.portal.mail.maillist.data.MailListAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper

import java.util.Locale

import timber.log.Timber

class OrderConverter(
    converter: ConversionHelper,
    private val preferences: Preferences
) {
    /**
     * Both formatters are captured once here and reused for every tracking step.
     */
    private val dateFormat = converter.dateFormat
    private val timeFormat = converter.timeFormat

    fun convertOrderToRepresentation(order: Order): OrderRepresentation {
        // A null shipment list becomes empty, and shipments are ordered by modificationTime,
        // latest first; for times 5, 9 and 7 the result is 9, 7, 5, with ties keeping their
        // original order.
        val shipmentRepresentations = order.shipments.orEmpty().sortedByDescending(Shipment::modificationTime).map {
            // Each shipment's history is ordered by carrierTimestamp descending, so the most
            // recent carrier step comes first.
            val trackingHistoryRepresentations = it.trackingHistory.sortedByDescending(Tracking::carrierTimestamp).map { tracking ->
                TrackingStepRepresentation(
                    carrierTimestamp = tracking.carrierTimestamp,
                    carrierMessage = tracking.carrierMessage,
                    trackingState = tracking.trackingState,
                    trackingStateDetailed = tracking.trackingStateDetailed,
                    carrierTrackingLocation = tracking.carrierTrackingLocation,
                    carrierTrackingCountry = tracking.carrierTrackingCountry,
                    estimatedDeliveryDate = tracking.estimatedDeliveryDate?.let {
                        // A missing estimated delivery date stays null instead of being formatted.
                        dateFormat.format(it)
                    },
                    estimatedDeliveryTimeFrom = tracking.estimatedDeliveryTimeFrom?.let {
                        // The start and end of the delivery window are formatted separately, so
                        // either bound can be null on its own.
                        timeFormat.format(it)
                    },
                    estimatedDeliveryTimeTo = tracking.estimatedDeliveryTimeTo?.let {
                        timeFormat.format(it)
                    }
                )
            }

            // The shipment's own trackingState is copied as given rather than taken from its
            // newest tracking step.
            ShipmentRepresentation(
                carrier = it.carrier,
                shipmentDescription = it.shipmentDescription,
                carrierSupported = it.carrierSupported,
                trackingGenericUrl = it.trackingGenericUrl,
                trackingCustomUrl = it.trackingCustomUrl,
                trackingHistory = trackingHistoryRepresentations,
                trackingState = it.trackingState,
                trackingStateDetailed = it.trackingStateDetailed

            )
        }

        // Null unreadMailCount becomes 0 and null mailUids an empty list, so the representation
        // never holds nulls for these two; shipments are copied into a new ArrayList.
        return OrderRepresentation(
            orderId = order.orderId,
            shopName = order.shopName,
            orderDescription = order.orderDescription,
            orderCreationTimestamp = order.orderCreationTimestamp,
            orderModificationTimestamp = order.orderModificationTimestamp,
            unreadMailCount = order.unreadMailCount ?: 0,
            brandAvatarUri = order.brandAvatarUri,
            mailIds = order.mailUids.orEmpty(),
            shipments = ArrayList(shipmentRepresentations),
            sealUri = order.sealUri
        )
    }

    /**
     * Returns a list item for Piba and inbox ad items and null for any other subtype;
     * contactBadgeHelper is optional and only used for the inbox ad avatar color.
     */
    fun convertOrderAdShippableItemToMailListItem(
        adLoaderWrapper: ProgrammaticInboxAdLoaderWrapper,
        orderAdShippableItem: OrderAdShippable,
        contactBadgeHelper: ContactBadgeHelper?
    ): MailListItem? {
        // The account is looked up by the item's accountUid before the subtype is known; only the
        // inbox ad branch reads it.
        val account: Account? = preferences.getAccount(orderAdShippableItem.accountUid)
        return when (orderAdShippableItem) {
            is OrderPibaAdItem -> {
                // Piba ads get the fixed mail entity id Long.MAX_VALUE - 1 and folder id -1.
                adLoaderWrapper.createAdItem(
                    orderAdShippableItem.mailType, PibaAdProperties(
                        accountId = orderAdShippableItem.accountId,
                        folderId = -1,
                        mailType = orderAdShippableItem.mailType,
                        mailDbEntityId = Long.MAX_VALUE - 1,
                        uuid = orderAdShippableItem.adUuid,
                        adUnitId = orderAdShippableItem.adUnitId,
                        showVisuals = orderAdShippableItem.showVisuals,
                        isUnread = orderAdShippableItem.isUnread
                    )
                )
            }

            is OrderInboxAdItem -> {
                // With a helper, the avatar color is the theme's colorAvatar attribute; without
                // one it falls back to 0.
                val avatarColor = contactBadgeHelper?.let {
                    val contactQuery = orderAdShippableItem.sender.lowercase(Locale.ROOT)
                    contactBadgeHelper.obtainThemeColor(
                        R.attr.colorAvatar
                    )
                } ?: 0

                // Inbox ads use the same folder id -1 as Piba ads, take their row id from adId and
                // their accountId from the account resolved above.
                MailListAdItem(
                    id = orderAdShippableItem.adId,
                    accountId = account!!.accountId,
                    folderId = -1,
                    mailType = orderAdShippableItem.mailType,
                    uuid = orderAdShippableItem.adUuid,
                    optOutUri = orderAdShippableItem.optOutUri,
                    iconUri = orderAdShippableItem.iconUri,
                    subject = orderAdShippableItem.subject,
                    previewText = orderAdShippableItem.previewText,
                    isRead = orderAdShippableItem.isRead,
                    sender = orderAdShippableItem.sender,
                    avatarIconUri = orderAdShippableItem.avatarIconUri,
                    contactColor = avatarColor,
                    isFallback = orderAdShippableItem.isFallback,
                    images = orderAdShippableItem.images
                )
            }

            else -> {
                // Unsupported subtypes are logged as errors and mapped to null, so callers must
                // drop or handle null results.
                Timber.e("Only Piba and IB Keyed Message Format supported inside Order Mail Module")
                null
            }
        }
    }
}
