/*
 * Abstract Room database for inbox ad storage; each abstract method returns the DAO for one data
 * set, from inbox ads, banners and their images to pre-bidding ad units, endless inbox ads and ad
 * positioning, so callers reach them all through one database instance.
 */
package com.meltarix.portal.android.database.room

import androidx.room.RoomDatabase
import com.meltarix.portal.android.database.room.dao.AccountPreBiddingAdUnitDao
import com.meltarix.portal.android.database.room.dao.BannerAdDao
import com.meltarix.portal.android.database.room.dao.InboxAdDao
import com.meltarix.portal.android.database.room.dao.InboxAdImageDao
import com.meltarix.portal.android.mail.advertising.room.dao.EndlessInboxAdDao
import com.meltarix.portal.android.mail.advertising.room.dao.InboxAdPositioningDao

/**
 *  Room database for the Inbox Ad.
 */
abstract class InboxAdRoomDatabase : RoomDatabase() {
    abstract fun inboxAdDao(): InboxAdDao

    abstract fun bannerAdDao(): BannerAdDao

    abstract fun inboxAdImageDao(): InboxAdImageDao

    abstract fun accountPreBiddingAdUnitDao(): AccountPreBiddingAdUnitDao

    abstract fun endlessInboxAdDao(): EndlessInboxAdDao

    abstract fun inboxAdPositioningDao(): InboxAdPositioningDao
}
