/*
 * Groups the ad DAOs on one RoomDatabase subclass, covering banner, smart-header, inbox,
 * endless-inbox, image and positioning ads. Callers get every DAO from the same database instance.
 */
package com.meltarix.portal.android.mail.advertising.data.local.database.inboxad

import androidx.room.RoomDatabase
import com.meltarix.portal.android.mail.advertising.data.local.dao.EndlessInboxAdDao
import com.meltarix.portal.android.mail.advertising.data.local.dao.EndlessInboxAdImageDao
import com.meltarix.portal.android.mail.advertising.data.local.dao.InboxAdImageDao
import com.meltarix.portal.android.mail.advertising.data.local.dao.InboxAdPositioningDao
import com.meltarix.portal.android.mail.advertising.data.local.dao.SmartHeaderAdDao
import com.meltarix.portal.android.mail.advertising.data.local.dao.banner.BannerAdDao
import com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad.InboxAdDao

/**
 * The DAO getters are abstract, leaving their implementations to Room's generated subclass.
 */
abstract class InboxAdRoomDatabase : RoomDatabase() {
    abstract fun bannerAdDao(): BannerAdDao
    abstract fun smartHeaderAdDao(): SmartHeaderAdDao
    abstract fun inboxAdDao(): InboxAdDao
    abstract fun endlessInboxAdDao(): EndlessInboxAdDao
    abstract fun inboxAdImageDao(): InboxAdImageDao
    abstract fun endlessInboxAdImageDao(): EndlessInboxAdImageDao
    abstract fun inboxAdPositioningDao(): InboxAdPositioningDao
}
