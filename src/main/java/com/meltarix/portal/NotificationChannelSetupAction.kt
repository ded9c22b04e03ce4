/*
 * An RxJava Action that rebuilds notification channels for each account, then reads the
 * advertising ID, saves it to the application and its preference storage, and shows the launcher
 * badge. The steps run in order on the calling thread.
 */
package com.meltarix.portal

import android.app.NotificationChannel
import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.meltarix.portal.account.Editor
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent
import com.meltarix.portal.notifications.NotificationChannelManager
import io.reactivex.functions.Action
import timber.log.Timber

class NotificationChannelSetupAction(private val application: MailApplication) : Action {

    override fun run() {
        Timber.v("createNotificationChannels")
        val notificationChannelManager = NotificationChannelManager()
        // Filled only during the one-time cleanup; on later runs it stays empty, so every lookup
        // below yields null.
        val previousChannels: MutableMap<String, NotificationChannel?> = HashMap()
        Timber.d("cleanWrongNotificationChannelsAndGroupsIfNecessary")
        val sharedPreferences = notificationChannelManager.context.getSharedPreferences("NOTIFICATION_CHANNELS_FIXED", Context.MODE_PRIVATE)
        // One-time cleanup: remember and delete each account's old channel and group before re-creating them
        if (!sharedPreferences.getBoolean("FIXED", false)) {
            Timber.w("Re-creation of channels necessary! - Deleting old channels")
            // Each old channel is read before it is deleted, so its settings can be handed to the
            // re-created channel.
            for (account in notificationChannelManager.preferences.accounts) {
                Timber.w("Delete old/wrong channel and group for %s", account)
                val uuid = account.mUuid
                val notificationManager = notificationChannelManager.notificationManager
                previousChannels[uuid] = notificationManager.getNotificationChannel(uuid)
                notificationManager.deleteNotificationChannel(uuid)
                notificationManager.deleteNotificationChannelGroup(uuid)
            }
            // The flag is set only after every account is handled; apply() writes it
            // asynchronously.
            sharedPreferences.edit().putBoolean("FIXED", true).apply()
        }
        Timber.v("initAllNotificationChannels")
        val accounts = notificationChannelManager.preferences.accounts
        // For example, on the first run with accounts A and B, A's deleted channel is passed here.
        // On later runs, null is passed.
        for (account in accounts) {
            notificationChannelManager.createMailNotificationChannel(account, previousChannels[account.mUuid])
            notificationChannelManager.securityNotificationManager.createSecurityNotificationChannel(account.mUuid)
        }
        notificationChannelManager.createBreakingNewsNotificationChannel()
        notificationChannelManager.createDefaultNotificationChannel()
        val context = application.applicationContext

        var adId: String?

        try {
            // This call blocks, and it throws when run on the main thread; the catch below turns
            // that or any other failure into "0".
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            adId = if (adInfo.isLimitAdTrackingEnabled) {
                "USER_OPTED_OUT"
            } else {
                // This can be null, which is why adId is nullable.
                adInfo.id
            }
        } catch (e: Exception) {
            Timber.w(e, "Was not able to retrieve the Advertising Id")
            adId = "0"
        }
        application.advertisingId = adId

        Timber.d("Got the Advertising Id: %s", adId)

        // Throws if the application has no preferences yet.
        val storage = application.preferences!!.storage
        val editor = Editor(storage)
        editor.putString("advertisingId", application.advertisingId)
        editor.commit()
        // The cast only succeeds when the application component is the live implementation.
        val launcherBadgeProvider = (ComponentProvider.getApplicationComponent(application) as DaggerLiveApplicationComponent.LiveApplicationComponentImpl).provideLauncherBadgeProvider.get()
        launcherBadgeProvider.showShortcutBadge()
    }
}
