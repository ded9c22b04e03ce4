package com.meltarix.portal.android.onlinestorage.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.meltarix.portal.android.onlinestorage.service.PurgeService

/**
 * Receives the purge broadcast that the content provider sends after files were removed, and
 * hands it, with its account id extra, to PurgeService.
 */
class PurgeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ACTION_PURGE) {
            JobIntentService.enqueueWork(context, PurgeService::class.java, JOB_ID, intent)
        }
    }

    companion object {
        const val ACTION_PURGE = "com.meltarix.portal.android.onlinestorage.PURGE"
        private const val JOB_ID = 2_000_001
    }
}
