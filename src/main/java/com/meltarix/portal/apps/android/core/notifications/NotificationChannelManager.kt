package com.meltarix.portal.apps.android.core.notifications

import com.meltarix.portal.apps.android.core.notifications.model.NotificationRegistry

/**
 * Manages the notification channels of the application.
 */
public interface NotificationChannelManager {

    /**
     * Creates a notification channel from a [channel].
     * After creating the channel, the importance and other settings can no be changed again with this method. The user
     * is free to do so via the app or system settings.
     */
    public fun createChannelFrom(channel: NotificationRegistry.Channel)
}
