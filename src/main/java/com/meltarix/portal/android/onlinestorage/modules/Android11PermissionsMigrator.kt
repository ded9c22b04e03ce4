package com.meltarix.portal.android.onlinestorage.modules

import android.Manifest
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeTracker
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions

/**
 * Holds the auto upload manager, time tracker and permissions helper. From Android 11 on, auto
 * upload reads the photos' location, so [migrate] asks for that permission where auto upload is on
 * without it.
 */
class Android11PermissionsMigrator(
    val autoUploadManager: AutoUploadManager,
    val timeTracker: TimeTracker,
    val androidPermissions: AndroidPermissions
) {
    /**
     * Called while the host activity is created, before it starts, as the result API requires. A
     * grant starts auto upload again (Android11PermissionsResultCallback).
     */
    fun migrate(activity: ComponentActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && autoUploadManager.isAutoUploadEnabled() &&
            !androidPermissions.hasPermission(Manifest.permission.ACCESS_MEDIA_LOCATION)
        ) {
            activity.registerForActivityResult(ActivityResultContracts.RequestPermission(), Android11PermissionsResultCallback(this))
                .launch(Manifest.permission.ACCESS_MEDIA_LOCATION)
        }
    }
}
