package com.meltarix.portal.android.mail.outboxsync.di

import android.content.Context
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.lib.appmon.Monitoring
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter
import com.meltarix.portal.android.mail.tracking.Tracker

/**
 * Dependecy Injection Module for Outbox Sync
 */
class OutboxSyncInjectionModule(

        /**
         * Required [Context]
         */
        val context: Context,

        /**
         * Required [OutboxSyncModuleAdapter]
         */
        val moduleAdapter: OutboxSyncModuleAdapter,

        /**
         * Optional [Tracker]
         */
        val tracker: Tracker?,


        /**
         * Outbox Mail Database
         */
        val database: MailDatabase,

        /**
         * Monitoring framework
         */
        val monitoring: Monitoring

)
