package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdData

/**
 * Places inbox ads at their positions in a folder's mail list and gives each the time that sorts
 * it there.
 */
class InboxAdMailListInserter {

    /**
     * Sorts [items] newest first and inserts each ad, lowest position first, at its position
     * (counted from 1, clamped to the list), one millisecond newer than the entry it goes before;
     * past the end it goes one millisecond older than the last entry. Returns the ad entries of
     * the list: the new ones with their ad, those already stored with none.
     */
    fun createListOfInboxAdsAndTimestamp(
        items: MutableList<InboxAdListItem>,
        inboxAds: List<InboxAdData>,
    ): List<InboxAdItem> {
        items.sortByDescending { it.internalDate }
        inboxAds.sortedBy { it.position }.forEach { ad ->
            val index = (ad.position - 1).coerceIn(0, items.size)
            val internalDate = when {
                index < items.size -> items[index].internalDate + 1
                items.isNotEmpty() -> items.last().internalDate - 1
                else -> System.currentTimeMillis()
            }
            items.add(index, InboxAdItem(internalDate, ad))
        }
        return items.filterIsInstance<InboxAdItem>()
    }
}
