/*
 * Order with shop, description, creation and modification times, and optional mail uids and
 * shipments, usable as a Shippable.
 */
package com.meltarix.portal.android.mail.trackandtrace

import java.util.Date

/**
 * A plain class rather than a data class, so two Orders are equal only if they are the same
 * instance.
 */
class Order(val orderId: String,
            val shopName: String?,
            val orderDescription: String?,
            val orderCreationTimestamp: Date,
            val orderModificationTimestamp: Date?,
            val unreadMailCount: Int?,
            val brandAvatarUri: String?,
            val sealUri: String?,
            val mailUids: List<String>?,
            val shipments: List<Shipment>?) : Shippable
