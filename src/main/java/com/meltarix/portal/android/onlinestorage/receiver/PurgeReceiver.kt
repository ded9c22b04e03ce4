package com.meltarix.portal.android.onlinestorage.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.meltarix.portal.android.onlinestorage.service.PurgeService

/**
 * Receives the purge broadcast that the RestFS content provider sends (PurgeBroadcastRunnable) and
 * hands its intent, with the account id, to PurgeService.
 */
class PurgeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        JobIntentService.enqueueWork(context, PurgeService::class.java, JOB_ID, intent)
    }

    private companion object {
        /** The job id of the purge work; JobIntentService needs one per service. */
        const val JOB_ID = 1100
    }
}
