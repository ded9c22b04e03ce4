/*
 * Handles the answer to the media location request that Android11PermissionsMigrator launches,
 * reaching auto upload through that migrator's manager.
 */
package com.meltarix.portal.android.onlinestorage.modules

import androidx.activity.result.ActivityResultCallback

class Android11PermissionsResultCallback(
    private val migrator: Android11PermissionsMigrator
) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) {
        if (result) {
            migrator.autoUploadManager.startOrStopAutoUpload(true)
        }
    }
}
