/*
 * Posts and cancels tagged notifications; cancel takes the id first, notify takes the tag first.
 */
package com.meltarix.portal.android.lib

import android.app.Notification

interface NotificationManagerCaller {

    fun cancel(notificationId: Int, tag: String)
    fun notify(tag: String, notificationId: Int, notification: Notification)
}
