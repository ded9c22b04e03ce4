/*
 * Builds notifications for file work: getFileNotificationBuilder creates a NotificationCompat
 * builder bound to one fixed channel id and tinted with the default notification color, and
 * buildBackgroundInfoNotification adds content, icon, priority and persistence flags on top of it
 * before building.
 */
package com.meltarix.portal.android.onlinestorage.notifications;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.module.R;

public final class FileNotificationManager {
    public final Context context;
    public final NotificationManagerProxy notificationManagerProxy;

    public FileNotificationManager(final Context context, final NotificationManagerProxy notificationManagerProxy) {
        this.context = context;
        this.notificationManagerProxy = notificationManagerProxy;
    }

    /**
     * Only builds the Notification; nothing here posts it, so the caller must pass it to a
     * notification manager or service to show it.
     */
    public final Notification buildBackgroundInfoNotification(String title, String infoText) {
        NotificationCompat.Builder builder = getFileNotificationBuilder();
        builder.setContentTitle(title);
        builder.setContentText(infoText);
        builder.setSmallIcon(R.drawable.cloud_ic_notification_icon);
        builder.setPriority(NotificationCompat.PRIORITY_LOW);
        // Ongoing with auto-cancel off means the user cannot swipe it away and a tap does not
        // dismiss it, so it stays until cancelled in code.
        builder.setOngoing(true);
        builder.setAutoCancel(false);
        return builder.build();
    }

    /**
     * Every builder from here shares the same channel id and color, so callers only set content
     * and flags.
     */
    public final NotificationCompat.Builder getFileNotificationBuilder() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                context,
                "CloudDefaultChannelId"
        );
        builder.setColor(context.getResources().getColor(R.color.cloud_default_notification_color));
        return builder;
    }
}
