/*
 * Posts a system notification when an outbox mail fails to send. The notification shows a fixed
 * title and a body taken from the error type's description for the given index. Tapping it opens
 * the draft-folder intent that the module adapter builds for the mail's account.
 */
package com.meltarix.portal.android.mail.outboxsync.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context

import androidx.core.app.NotificationCompat

import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter
import com.meltarix.portal.android.mail.outboxsync.R
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxMail

/**
 * Notification helper for Error messages.
 */
class MailErrorsNotificationHelper(
    val context: Context,
    private val outboxSyncModuleAdapter: OutboxSyncModuleAdapter
) {

    /**
     * Taken once, when the helper is built, and reused for every notification it posts.
     */
    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Only builds and posts the notification; it changes nothing in the mail or in the outbox.
     */
    internal suspend fun showErrorNotification(
        mail: OutboxMail,
        errorType: MailSentErrorType,
        index: Int
    ) {
        val title = context.getString(R.string.message_sent_failed_notification_title)
        // The index is handed to the error type as is; how it shapes the text depends on that
        // type.
        val body = errorType.getErrorDescription(context, index)
        val account = mail.accountId

        val intent = outboxSyncModuleAdapter.getDraftFolderIntent(account)

        // Request code 0 with FLAG_UPDATE_CURRENT; the adapter's options bundle is passed as the
        // activity options.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            outboxSyncModuleAdapter.getAndroid15Options()
        )

        // On Android 8 and later the notification only appears if a channel with the id
        // misc_channel exists.
        val builder = NotificationCompat.Builder(context, "misc_channel")
            .apply {
                setSmallIcon(R.drawable.notification_icon_outbox_sync)
                setContentTitle(title)
                setContentText(body)
                setTicker(title)
                setContentIntent(pendingIntent)
                // Tapping the notification launches the draft intent and also dismisses the
                // notification.
                setAutoCancel(true)
                // With BigTextStyle an error description longer than one line can be expanded
                // instead of being cut off.
                setStyle(NotificationCompat.BigTextStyle().bigText(body))
            }

        // One notification per mail: the id is derived from the mail id
        notificationManager.notify("outbox_sync", mail.id.toInt() + 6700, builder.build())
    }
}
