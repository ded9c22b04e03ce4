/*
 * Builds an ongoing, low-priority, device-only notification on the "misc_channel" channel, with
 * the sync icon as the small icon and the app launcher icon decoded as the large icon.
 */
package com.meltarix.portal.service

import android.app.Notification
import android.content.Context
import android.graphics.BitmapFactory

import androidx.core.app.NotificationCompat

import com.meltarix.portal.mail.R

class ExpeditedWorkerHelper(
    val context: Context
) {
    /**
     * Each call builds a new Notification; ongoing with auto-cancel off means a tap does not clear
     * it and the user cannot swipe it away.
     */
    fun getExpeditedWorkerNotification(title: String?): Notification {
        val notificationBuilder = NotificationCompat.Builder(context, "misc_channel")
            .setContentTitle(title)
            .setSmallIcon(R.drawable.ic_sync_on)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOngoing(true)
            .setAutoCancel(false)
            .setLocalOnly(true)

        return notificationBuilder.build()
    }
}
