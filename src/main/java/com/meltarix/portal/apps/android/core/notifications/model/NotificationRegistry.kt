/*
 * Lists the app's notifications, notification groups and channels as sealed hierarchies of
 * singletons, and each notification names its group and channel. Group and channel ids are
 * NotificationKey values, so both Other entries resolve to the same prefixed string.
 */
package com.meltarix.portal.apps.android.core.notifications.model

import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * Central registry of notifications.
 */
public object NotificationRegistry {

    public sealed class Notification(
        id: Int,
        public val group: NotificationGroup,
        public val channel: Channel,
    ) {
        /**
         * The id is narrowed to Short: 10100 and 10101 fit, but values above 32767 wrap, so 40000
         * becomes -25536.
         */
        public val id: Short = id.toShort()

        public data object IapUserId : Notification(
            id = 10101,
            channel = Channel.Other,
            group = NotificationGroup.Other
        )

        public data object AppSettingsCocos : Notification(
            id = 10100,
            channel = Channel.Other,
            group = NotificationGroup.Other
        )
    }

    public sealed class NotificationGroup(
        public val id: NotificationKey
    ) {
        public data object Other : NotificationGroup(NotificationKey("OTHER"))
    }

    /**
     * A notification is different from a NotificationChannel.
     */
    public sealed class Channel(
        public val id: NotificationKey,
        public val name: StringValue.Resource,
    ) {
        /**
         * The name is a string resource and is resolved only when the channel is created.
         */
        public data object Other :
            Channel(id = NotificationKey("OTHER"), name = StringValue.Resource(R.string.cloud_notification_channel_title_other))
    }

}
