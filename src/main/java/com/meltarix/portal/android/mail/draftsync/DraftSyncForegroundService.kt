/*
 * Runs the draft operation queue once per start request inside an IntentService, shown to the user
 * as a foreground service with a low-priority ongoing notification. The companion starter uses
 * startForegroundService on Android O and later and startService before that. onHandleIntent calls
 * startForeground before any work, then runs the queue under a partial wake lock that is released
 * in a finally block. The operationQueue field is injected in onCreate, so it is set before any
 * intent is handled.
 */
package com.meltarix.portal.android.mail.draftsync

import android.app.IntentService
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import com.meltarix.portal.android.mail.mailutils.TracingPowerManager
import com.meltarix.portal.android.mail.operationqueue.OperationQueue
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DraftSyncForegroundService : IntentService("DraftSyncService") {

    /**
     * Set by DraftSyncModule's component in onCreate; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var operationQueue: OperationQueue

    /**
     * Holds a lock only between setWakeLock and releaseWakeLock; it is null at all other times.
     */
    private var wakeLock: TracingPowerManager.TracingWakeLock? = null

    companion object {
        private const val FOREGROUND_NOTIFICATION_ID = -987654321
        private const val MISC_CHANNEL = "misc_channel"
        private const val WAKELOCK_TAG = "DraftSyncForegroundService Wakelock"

        fun startDraftSyncService(context: Context) {
            val intent = Intent(context, DraftSyncForegroundService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Timber.i("startDraftSyncService in foreground")
                // A service started this way must call startForeground soon after starting, which
                // onHandleIntent does as its first step.
                context.startForegroundService(intent)
            } else {
                Timber.i("startDraftSyncService")
                context.startService(intent)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        DraftSyncModule.component.inject(this)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onHandleIntent(intent: Intent?) {
        // Called for every intent; the fixed ID means repeated calls reuse the same notification
        // slot rather than stacking new ones.
        startForeground(FOREGROUND_NOTIFICATION_ID, getForegroundNotification())

        try {
            startQueue()
        } finally {
            Timber.i("onHandleIntent - work done - stop fucking service")
            // Runs in finally, so the notification is removed even if startQueue throws.
            stopForeground(true)
        }
    }

    override fun onDestroy() {
        stopForeground(true)
        super.onDestroy()
    }

    private fun startQueue() {
        setWakeLock()
        try {
            Timber.i("start queue work")
            operationQueue.triggerQueueWork()
        } catch (exception: Exception) {
            // Catching here keeps queue failures from reaching onHandleIntent, so the service
            // still ends its work normally.
            Timber.e(exception, "Error while working on the draft operation queue")
        } finally {
            Timber.i("queue work done?!")
            releaseWakeLock()
        }
    }

    private fun getForegroundNotification(): Notification =
        NotificationCompat.Builder(this, MISC_CHANNEL)
            .setContentTitle(getString(R.string.draft_sync_notification_content_title))
            .setContentText(getString(R.string.draft_sync_notification_content_text))
            .setSmallIcon(R.drawable.notification_icon_draft_sync)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOngoing(true)
            .setAutoCancel(false)
            .setLocalOnly(true)
            .build()

    private fun setWakeLock() {
        val wakeLock = TracingPowerManager.getPowerManager(applicationContext)
            .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WAKELOCK_TAG)
        // Without reference counting, one release frees the lock no matter how many times it was
        // acquired.
        wakeLock.setReferenceCounted(false)
        // Times out after 30,000 ms, so the lock drops even if the queue work runs longer or
        // release is never reached.
        wakeLock.acquire(TimeUnit.SECONDS.toMillis(30))
        this.wakeLock = wakeLock
        Timber.v("DraftSyncForegroundService created wakeLock")
    }

    private fun releaseWakeLock() {
        // Does nothing when no lock is held, so a repeated release call has no effect.
        this.wakeLock?.apply {
            release()
            this@DraftSyncForegroundService.wakeLock = null
            Timber.v("DraftSyncForegroundService wakeLock released")
        }
    }
}
