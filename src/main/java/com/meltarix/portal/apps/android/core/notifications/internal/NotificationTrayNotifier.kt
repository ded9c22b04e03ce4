/*
 * Posts and cancels system tray notifications, tagged with the id of the currently selected online
 * storage account. The sample path checks whether notifications may be posted, creates the channel
 * group and then the channel, builds the notification through the factory and posts it. Cancelling
 * uses the same tag, so it only removes a notification posted while the same account was selected.
 */
package com.meltarix.portal.apps.android.core.notifications.internal

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.apps.android.core.notifications.ExperimentalNotificationApi
import com.meltarix.portal.apps.android.core.notifications.Notifier
import com.meltarix.portal.apps.android.core.notifications.model.NotificationId
import com.meltarix.portal.apps.android.core.notifications.model.NotificationRegistry
import com.meltarix.portal.apps.android.core.notifications.util.canPostNotifications

@ExcludeFromJacocoGeneratedReport
@ExperimentalNotificationApi
internal class NotificationTrayNotifier(
    private val context: Context,
    private val factory: NotificationFactory,
    private val channelManager: NotificationTrayChannelManager,
    private val accountManager: OnlineStorageAccountManager,
) : Notifier {
    override fun postSampleNotification() {
        val notifier = NotificationManagerCompat.from(context)
        // When posting isn't allowed, nothing is created or posted.
        if (!notifier.canPostNotifications(context)) return

        val notificationRegistry = NotificationRegistry.Notification.Temp

        // The group is created before the channel, so both exist before anything is posted to that
        // channel.
        channelManager.createChannelGroupFrom(notificationRegistry.channel.group)
        channelManager.createChannelFrom(notificationRegistry.channel)

        val sampleNotification = factory.genericNotification(
            context = context,
            channelId = notificationRegistry.channel.id,
            channelGroupId = notificationRegistry.group?.id,
            title = StringValue.of("Test Notification"),
            message = StringValue.of("Test Description"),
        )

        notifier.safeNotify(
            tag = getTag(),
            id = notificationRegistry.id.toInt(),
            notification = sampleNotification,
        )
    }

    override fun cancelNotification(id: NotificationId) {
        val notifier = NotificationManagerCompat.from(context)

        notifier.cancel(getTag(), id.value)
    }

    /**
     * Android keys a notification by tag plus id, so the same id under different accounts gives
     * separate notifications; with no selected account the tag is null.
     */
    private fun getTag(): String? {
        val accountId = accountManager.selectedAccountId
        return accountId?.value
    }

    /**
     * The lint permission check is suppressed here because the only caller checks
     * canPostNotifications first.
     */
    @SuppressLint("MissingPermission")
    private fun NotificationManagerCompat.safeNotify(tag: String?, id: Int, notification: Notification) {
        notify(tag, id, notification)
    }
}
