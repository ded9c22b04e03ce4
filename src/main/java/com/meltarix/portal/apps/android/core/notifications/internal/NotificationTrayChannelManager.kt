/*
 * Creates an Android notification channel from a registry entry using fixed quiet defaults:
 * minimum importance and no sound, lights, vibration, badge, description or group. The channel's
 * display name is resolved from its string resource. A warning is logged when the name exceeds 40
 * characters, but the channel is still created with the full name.
 */
package com.meltarix.portal.apps.android.core.notifications.internal

import android.app.Notification
import android.app.NotificationChannel
import android.content.Context
import android.provider.Settings

import androidx.core.app.NotificationManagerCompat

import com.meltarix.portal.apps.android.core.notifications.NotificationChannelManager
import com.meltarix.portal.apps.android.core.notifications.model.NotificationImportance
import com.meltarix.portal.apps.android.core.notifications.model.NotificationRegistry

import timber.log.Timber

internal class NotificationTrayChannelManager(
    private val context: Context,
    private val validator: NotificationChannelValidator
) : NotificationChannelManager {

    override fun createChannelFrom(channel: NotificationRegistry.Channel) {
        val channelTitle = channel.name.resolve(context)

        if (channelTitle.length > 40) {
            Timber.w("The '$channelTitle' is over 40 characters limit.")
        }

        /* NotificationChannel defaults */
        val audioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT
        val notificationSound = Settings.System.DEFAULT_NOTIFICATION_URI
        val enableSound = false
        val enableLights = false
        val lightColor = 0
        val vibrationPattern: LongArray? = null
        val enableVibration = false
        // Min maps to importance 1, so notifications on this channel are silent and appear only in
        // the notification shade, without a status-bar icon.
        val importance: Int = NotificationImportance.Min.value
        val description: String? = null
        val group: NotificationRegistry.NotificationGroup? = null
        val showBadge = false

        val notificationManager = NotificationManagerCompat.from(context)

        // Configure the channel config.
        val newChannel = NotificationChannel(channel.id.value, channelTitle, importance).apply {
            // With enableSound false, takeIf turns both the URI and the attributes into null, so
            // setSound(null, null) leaves the channel without sound.
            setSound(notificationSound.takeIf { enableSound }, audioAttributes.takeIf { enableSound })
            enableLights(enableLights)
            setLightColor(lightColor)
            setVibrationPattern(vibrationPattern)
            enableVibration(enableVibration)
            setDescription(description)
            setGroup(group?.id?.value)
            setShowBadge(showBadge)
        }

        // As the interface states, calling this again for an existing id cannot change the
        // importance or other settings, which the user controls from then on.
        notificationManager.createNotificationChannel(newChannel)
    }
}
