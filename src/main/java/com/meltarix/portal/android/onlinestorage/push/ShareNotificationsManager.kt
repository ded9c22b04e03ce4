/*
 * Bundles the Context and NotificationManagerProxy that WritableSharePushDataHandler uses to post
 * share notifications.
 */
package com.meltarix.portal.android.onlinestorage.push

import android.content.Context
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy

class ShareNotificationsManager(
    val context: Context,
    val notificationManagerProxy: NotificationManagerProxy
)
