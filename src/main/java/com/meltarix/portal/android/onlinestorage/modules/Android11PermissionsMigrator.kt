package com.meltarix.portal.android.onlinestorage.modules

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeTracker
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions

/**
 * Only holds the auto upload manager, time tracker and permissions helper; it has no behaviour of
 * its own.
 */
class Android11PermissionsMigrator(
    val autoUploadManager: AutoUploadManager,
    val timeTracker: TimeTracker,
    val androidPermissions: AndroidPermissions
)
