package com.meltarix.portal.android.mail.draftsync.di

import android.content.Context
import com.meltarix.portal.android.mail.draftsync.DraftSyncModuleAdapter
import com.meltarix.portal.android.mail.draftsync.MIGRATION_1_2

internal class DraftSyncInjectionModule(
    private val context: Context,
    private val moduleAdapter: DraftSyncModuleAdapter
) {
    /**
     * Every schema migration constant must be listed here. Currently there is only version 1 to 2.
     */
    private val ALL_MIGRATIONS = arrayOf(
            MIGRATION_1_2
    )
}
