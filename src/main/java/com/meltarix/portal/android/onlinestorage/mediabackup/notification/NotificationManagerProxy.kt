/*
 * Wraps NotificationManagerCompat so that cloud notifications use a shared tag scheme and are
 * posted only for accounts with cloud access. notify reads the selected account lazily and then
 * posts on ioScope if the account's cloud access flow first emits true. cancel acts right away
 * with no account check. Both methods build tags through getQualifiedNotificationTag, so a label
 * must be passed the same way to each for them to match.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context

import androidx.core.app.NotificationManagerCompat

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.upselling.CloudAccessGate

import dagger.Lazy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class NotificationManagerProxy(
    context: Context,
    val onlineStorageAccountManager: Lazy<OnlineStorageAccountManager>,
    val cloudAccessGate: CloudAccessGate,
    val ioScope: CoroutineScope,
) {

    val notificationManagerCompat = NotificationManagerCompat.from(context)
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun cancel(id: Int, label: String?) {
        notificationManagerCompat.cancel(getQualifiedNotificationTag(label), id)
    }

    fun notify(label: String?, id: Int, notification: Notification) {
        // With no selected account id, nothing is posted.
        val uuid = onlineStorageAccountManager.get().selectedAccountId?.value
        if (uuid != null) {
            // only notify when the selected account has access to the cloud
            ioScope.launch {
                // first() suspends until the flow emits once, and only that single value decides.
                if (cloudAccessGate.cloudAccessFlow(accountUuid = uuid).first()) {
                    notificationManagerCompat.notify(getQualifiedNotificationTag(label), id, notification)
                }
            }
        }
    }

    fun notify(id: Int, notification: Notification) {
        notify(null, id, notification)
    }

    companion object {
        @JvmStatic
        fun getQualifiedNotificationTag(label: String?): String {
            // For example, null or "" gives "cloud", and "upload" gives "cloud_upload".
            val tag = if (label.isNullOrEmpty()) "cloud" else "cloud_$label"
            return tag
        }
    }
}
