/*
 * Registers notification channels with Android's NotificationManager. Each account gets a group
 * G-<uuid> and a mail channel C-<uuid> inside it, and the app also has a high-importance breaking
 * news channel and a low-importance misc channel. Its fields are filled from the application
 * component in init, before any method can read context. Creating a channel whose id already
 * exists updates its name and group but leaves the user's importance, sound and vibration settings
 * in place.
 */
package com.meltarix.portal.notifications

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.R
import javax.inject.Inject

/**
 * Creates the app's notification channels: one mail channel ("C-<uuid>") in one group
 * ("G-<uuid>") per account, the breaking news channel and the channel for everything else.
 */
class NotificationChannelManager {

    /**
     * lateinit: reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var securityNotificationManager: SecurityNotificationManager

    init {
        // Self-injection means a plain constructor call yields a usable instance; the factory
        // later sets the same fields again.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /**
     * Looked up from the context on every access rather than cached.
     */
    val notificationManager: NotificationManager
        get() = context.getSystemService(NotificationManager::class.java)

    /**
     * A channel that the account had before keeps its importance, sound and vibration.
     */
    fun createMailNotificationChannel(account: Account, previousChannel: NotificationChannel?) {
        val groupId = "G-${account.mUuid}"
        // The group is labelled with the account's email, or with its uuid when the email is null.
        notificationManager.createNotificationChannelGroup(
            NotificationChannelGroup(groupId, account.email ?: account.mUuid)
        )
        // The id matches the one BaseNotificationBuilder posts mail notifications to. Importance
        // comes from the previous channel, else IMPORTANCE_DEFAULT.
        val channel = NotificationChannel(
            "C-${account.mUuid}",
            context.getString(R.string.notification_channel_mail),
            previousChannel?.importance ?: NotificationManager.IMPORTANCE_DEFAULT
        )
        channel.group = groupId
        channel.setShowBadge(true)
        // Sound and vibration are copied only from a previous channel; a new channel keeps
        // Android's defaults.
        if (previousChannel != null) {
            channel.setSound(previousChannel.sound, previousChannel.audioAttributes)
            channel.enableVibration(previousChannel.shouldVibrate())
        }
        notificationManager.createNotificationChannel(channel)
    }

    fun createBreakingNewsNotificationChannel() {
        // IMPORTANCE_HIGH lets breaking news appear as heads-up notifications.
        notificationManager.createNotificationChannel(
            NotificationChannel(
                "breaking_news_channel",
                context.getString(R.string.notification_channel_breaking_news),
                NotificationManager.IMPORTANCE_HIGH
            )
        )
    }

    fun createDefaultNotificationChannel() {
        // IMPORTANCE_LOW shows notifications without sound.
        notificationManager.createNotificationChannel(
            NotificationChannel(
                "misc_channel",
                context.getString(R.string.notification_channel_misc),
                NotificationManager.IMPORTANCE_LOW
            )
        )
    }
}
