/*
 * Enriches shopping-list entries in place with data from loaded inbox ads: each OrderInboxAdItem
 * or OrderPibaAdItem is matched to the ad whose InboxAdData uuid equals the entry's id, and the
 * ad's fields are copied onto it. Other entries and ad entries with no match are left unchanged,
 * and the same list instance is returned.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdData
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdImageEntity
import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.InboxAdWithImages
import com.meltarix.portal.android.mail.trackandtrace.OrderInboxAdItem
import com.meltarix.portal.android.mail.trackandtrace.OrderPibaAdItem
import com.meltarix.portal.android.mail.trackandtrace.Shippable

internal fun ShoppingListViewModel.combineShoppingItems(list: List<Shippable>, inboxAds: List<InboxAdWithImages>): List<Shippable> {
    list.forEach { order ->
        if (order is OrderInboxAdItem) {
            // The match is a linear search that takes the first ad with that uuid; ads whose data
            // isn't InboxAdData never match.
            inboxAds.find { (it.adData as? InboxAdData)?.uuid == order.id }?.let { inboxAd ->
                val adData = inboxAd.adData as InboxAdData
                order.adId = adData.adId
                order.adUuid = adData.uuid
                order.optOutUri = adData.optoutUrl
                order.iconUri = adData.iconUrl
                order.subject = adData.subject
                order.previewText = adData.preview
                order.isRead = adData.isRead
                order.sender = adData.sender
                order.avatarIconUri = adData.avatarIconUri
                order.isFallback = adData.isFallback
                // Only images of type InboxAdImageEntity are kept.
                order.images = inboxAd.images.filterIsInstance<InboxAdImageEntity>()
            }
        }

        if (order is OrderPibaAdItem) {
            inboxAds.find { (it.adData as? InboxAdData)?.uuid == order.id }?.let { inboxAd ->
                val adData = inboxAd.adData as InboxAdData
                order.adId = adData.adId
                order.adUuid = adData.uuid
                order.adUnitId = adData.contentUrl
                order.showVisuals = adData.showVisuals
                // Piba items store unread state, so the ad's read flag is inverted.
                order.isUnread = !adData.isRead
                order.accountId = accountId
            }
        }
    }
    return list
}
