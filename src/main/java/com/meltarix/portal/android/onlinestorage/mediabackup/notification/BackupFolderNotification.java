/*
 * Holds the context and notification manager proxy that BackupNotificationManager and
 * NotificationIntentHandlingService reach through it to build and cancel backup notifications.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification;

import android.content.Context;

public final class BackupFolderNotification {
    public final Context context;
    public final NotificationManagerProxy notificationManagerProxy;

    public BackupFolderNotification(Context context, NotificationManagerProxy notificationManagerProxy) {
        this.context = context;
        this.notificationManagerProxy = notificationManagerProxy;
    }

}
