package com.meltarix.portal.notifications

import android.app.NotificationManager
import android.content.Context
import com.meltarix.portal.coroutine.CustomScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationCanceler(
    private val context: Context,
) {
    private val customScope = CustomScope()

    /**
     * Cancels all notification in the statusbar except with specific tags or if security tag in the same time
     */
    fun cancelAllNotificationExceptContainingTag(vararg tags: String) {
        // Runs asynchronously, so this returns before any notification is cancelled.
        customScope.launch {
            cancelAllNotificationExcept(tags.toList())
        }
    }

    /**
     * Cancels all notification in the statusbar except the given ones
     */
    private suspend fun cancelAllNotificationExcept(tags: List<String>) {
        return withContext(Dispatchers.Default) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // A notification is kept if its tag equals one of the given tags exactly, or contains
            // "security" anywhere. Untagged notifications match neither rule and are always
            // cancelled.
            notificationManager.activeNotifications.filter {
                tags.contains(it.tag).not() &&
                    (it.tag ?: "").contains(NOTIFICATION_SECURITY).not()
            }.forEach {
                notificationManager.cancel(it.tag, it.id)
            }
        }
    }

    companion object {
        const val NOTIFICATION_TAG = "mail_quota_full"
        const val NOTIFICATION_SECURITY = "security"
    }
}
