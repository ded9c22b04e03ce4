/*
 * Shows and updates one ongoing MailDrop progress notification. Call start() first: it makes sure
 * the channel exists and posts the uploading state. updateState() then replaces that notification,
 * and stop() removes it. All instances share one channel and one notification ID, so a newer
 * handler overwrites what an older one posted.
 */
package com.meltarix.portal.android.mail.maildrop.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import com.meltarix.portal.android.mail.maildrop.R

internal class MailDropNotificationHandlerImpl(
    private val appContext: Context,
    private val notificationManager: NotificationManager,
    intent: Intent
) : MailDropNotificationHandler {

    /**
     * Request code 0 combined with FLAG_UPDATE_CURRENT means a later handler whose intent matches
     * this one updates the extras of the existing PendingIntent instead of creating a new one.
     */
    val pendingIntent: PendingIntent = PendingIntent.getActivity(
        appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    override fun start() {
        val name = "maildrop_live_updates_channel_name" // TODO resolve this i18n
        val importance = NotificationManager.IMPORTANCE_DEFAULT

        val channel = NotificationChannel(CHANNEL_ID, name, importance).apply {
            setShowBadge(true)
        }

        // The channel is created only if missing, so settings the user changed on an existing
        // channel stay in place.
        if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            notificationManager.createNotificationChannel(channel)
        }
        updateState(EmailState.UPLOADING_ATTACHMENTS)
    }

    /**
     * The notification is ongoing, so the user cannot swipe it away and it stays visible until
     * this is called.
     */
    override fun stop() {
        notificationManager.cancel(NOTIFICATION_ID)
    }

    override fun updateState(state: EmailState) {
        val notification = buildSimpleNotification(state)
        // Reusing NOTIFICATION_ID replaces the current notification instead of stacking a new one.
        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    private fun buildSimpleNotification(state: EmailState): Notification {
        val builder = NotificationCompat.Builder(appContext, CHANNEL_ID)
            .setContentTitle(state.contentTitle.resolve(appContext))
            .setContentText(state.contentText.resolve(appContext))
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(
                IconCompat.createWithResource(appContext, R.drawable.sharelink)
                    .toIcon(appContext)
            )
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setContentIntent(pendingIntent)

        // A determinate bar out of 100; PREPARING_SHARE_LINK, for example, draws it at 48 of 100.
        builder.setProgress(100, state.progress, false)

        return builder.build()
    }

    private companion object {
        const val CHANNEL_ID = "maildrop_live_updates_channel_id"
        const val NOTIFICATION_ID = 194
    }
}
