/*
 * Builds an ongoing, low-priority notification on the Other channel, with the app's notification
 * colour and small icon, and with its title and text resolved from string resources against the
 * given context.
 */
package com.meltarix.portal.apps.android.core.notifications.internal

import android.app.Notification
import android.content.Context

import androidx.core.app.NotificationCompat

import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.apps.android.core.notifications.model.NotificationKey
import com.meltarix.portal.apps.android.core.notifications.model.NotificationRegistry

internal object NotificationFactory {
    fun genericNotification(
        context: Context,
        notificationGroup: NotificationKey?,
        title: StringValue.Resource,
        text: StringValue.Resource
    ): Notification {
        // The channel id is the Other channel's prefixed key, so that channel must already have
        // been created through the channel manager for the notification to appear on API 26 and
        // later.
        return NotificationCompat.Builder(
            context,
            NotificationRegistry.Channel.Other.id.value
        )
            .apply {
                setColor(context.getColor(R.color.cloud_default_notification_color))
                // Set a lower priority for pre Oreo(API26) devices
                setPriority(NotificationCompat.PRIORITY_LOW)
                setSmallIcon(R.drawable.cloud_ic_notification_icon)
                // A null key passes null, so no group is set, while a key passes its prefixed
                // value, such as com.meltarix.portal.onlinestorage.OTHER.
                setGroup(notificationGroup?.value)
                setContentTitle(title.resolve(context))
                setContentText(text.resolve(context))
                // With auto-cancel off and ongoing on, tapping does not dismiss it, and only an
                // explicit cancel removes it.
                setAutoCancel(false)
                // Keeps the notification as long as it is not explicitly cancelled.
                setOngoing(true)
            }
            .build()
    }
}
