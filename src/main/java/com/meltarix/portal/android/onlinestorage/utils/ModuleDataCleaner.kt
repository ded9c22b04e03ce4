package com.meltarix.portal.android.onlinestorage.utils

import android.content.Context
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper
import com.meltarix.portal.android.onlinestorage.mediabrowser.video.VideoCacheProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.data.CloudCoreDataCleaner
import com.meltarix.portal.android.onlinestorage.push.CloudPushPreferences
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineStoreProvider
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper

/**
 * Holds the dependencies the cleanup actions work on, such as the context used to open preference
 * files. The cloud core cleaner and push preferences are nullable, so any step using them must
 * handle their absence.
 */
class ModuleDataCleaner(
    val context: Context,
    val timelineStoreProvider: TimelineStoreProvider,
    val timelineItemDatabaseProvider: TimelineItemDatabaseProvider,
    val onlineStorageAccountManager: OnlineStorageAccountManager,
    val autoUploadManager: AutoUploadManager,
    val syncDatabaseHelper: SyncDatabaseHelper,
    val transferDatabaseHelper: TransferDatabaseHelper,
    val videoCacheProvider: VideoCacheProvider,
    val cloudCoreDataCleaner: CloudCoreDataCleaner?,
    val cloudPushPreferences: CloudPushPreferences?
)
