package com.meltarix.portal.ads.contract

/**
 * The shopping list's orders, into which inbox ads are placed as placeholder rows.
 */
interface InboxAdOrdersRepository {
    fun getAllOrders(accountUid: String): ArrayList<InboxAdOrderMeta>

    suspend fun getOrderAds(accountUid: String): ArrayList<InboxAdOrderMeta>

    fun insertAdsPlaceHolders(list: ArrayList<InboxAdOrderMeta>)

    suspend fun removeOldInboxAds(list: List<InboxAdOrderMeta>)
}
