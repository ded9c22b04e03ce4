/*
 * Adapts NotificationManagerCaller to NotificationManagerCompat, which it creates lazily on the
 * first cancel or notify.
 */
package com.meltarix.portal

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.meltarix.portal.android.lib.NotificationManagerCaller

class MailNotificationManagerCaller(context: Context) : NotificationManagerCaller {

    private val notificationManager: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(context)
    }

    override fun cancel(id: Int, tag: String) {
        // The interface takes (id, tag), but the compat call needs (tag, id), so the order is
        // swapped here.
        notificationManager.cancel(tag, id)
    }

    override fun notify(tag: String, id: Int, notification: Notification) {
        notificationManager.notify(tag, id, notification)
    }
}
