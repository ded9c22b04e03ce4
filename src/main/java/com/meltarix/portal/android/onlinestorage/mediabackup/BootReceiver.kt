/*
 * Restarts auto upload after boot: once the injection component is ready, it takes the manager
 * and, only for ACTION_BOOT_COMPLETED, calls startOrStopAutoUpload with resume false. If the
 * component is not ready, the broadcast is ignored.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider

/**
 * A broadcast receiver for the 'boot completed' intent.
 */
internal class BootReceiver : BroadcastReceiver() {

    lateinit var manager: AutoUploadManager

    override fun onReceive(context: Context, intent: Intent) {
        if (ComponentProvider.isComponentReady()) {
            manager = ComponentProvider.getApplicationComponent().autoUploadManager
            if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
                manager.startOrStopAutoUpload(resume = false)
            }
        }
    }
}
