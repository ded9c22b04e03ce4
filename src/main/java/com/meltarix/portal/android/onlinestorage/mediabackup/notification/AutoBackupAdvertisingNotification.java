/*
 * Builds the PendingIntent that opens the photo backup activation screen from a notification,
 * marking the launch with a campaign extra. TaskStackBuilder adds the activity's declared parent
 * stack, so pressing Back from the opened screen walks through that parent chain instead of
 * leaving the task.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

import com.meltarix.portal.android.onlinestorage.photobackup.ui.activation.PhotoBackupActivationActivity;

public final class AutoBackupAdvertisingNotification {
    public final Context context;
    public final NotificationManagerProxy notificationManagerProxy;

    public AutoBackupAdvertisingNotification(Context context, NotificationManagerProxy notificationManagerProxy) {
        this.context = context;
        this.notificationManagerProxy = notificationManagerProxy;
    }

    /**
     * Each call builds a fresh intent and asks for the PendingIntent under the same fixed request
     * code; FLAG_IMMUTABLE means the receiving side cannot change the intent's extras or flags
     * once it is handed to the system.
     */
    public final PendingIntent createSettingsPendingIntent() {
        Intent mediaAchievementNotificationIntent = PhotoBackupActivationActivity.Companion.getIntent(context, null);
        mediaAchievementNotificationIntent.putExtra("info.layer.pcl.campaign", "PhotoUploadNotification");
        mediaAchievementNotificationIntent.setFlags(1342701568);

        final TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntentWithParentStack(mediaAchievementNotificationIntent);
        return stackBuilder.getPendingIntent(12327, PendingIntent.FLAG_IMMUTABLE);
    }
}
