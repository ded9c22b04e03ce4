package com.meltarix.portal.android.onlinestorage.transfer.service

import android.app.Notification
import com.meltarix.portal.android.lib.NotificationManagerCaller
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy

/**
 * Lets the transfer workers post their notification through the cloud's NotificationManagerProxy,
 * which shows it only while the selected account has cloud access.
 */
class ProxyNotificationManagerCaller(private val proxy: NotificationManagerProxy) : NotificationManagerCaller {
    override fun cancel(notificationId: Int, tag: String) = proxy.cancel(notificationId, tag)

    override fun notify(tag: String, notificationId: Int, notification: Notification) =
        proxy.notify(tag, notificationId, notification)
}
