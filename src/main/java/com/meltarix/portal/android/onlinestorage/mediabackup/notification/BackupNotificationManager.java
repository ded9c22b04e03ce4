package com.meltarix.portal.android.onlinestorage.mediabackup.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolder;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.photobackup.ui.folderselection.PhotoBackupFoldersActivity;

/**
 * This class is responsible for allowing the user to add folders for backup from the notification panel.
 */
public final class BackupNotificationManager {
    public final BackupFolderNotification backupFolderNotification;

    public BackupNotificationManager(Context context, NotificationManagerProxy notificationManagerProxy) {
        backupFolderNotification = new BackupFolderNotification(context, notificationManagerProxy);
    }

    /**
     * Removes the notification posted under this id without a label.
     */
    public final void cancelNotification(int notificationId) {
        backupFolderNotification.notificationManagerProxy.cancel(notificationId, null);
    }

    /**
     * Posts one notification per media folder, keyed by its bucket id, offering to skip the folder
     * or add it to the backup. Posting again for the same folder replaces the earlier
     * notification.
     */
    public final void showNewFolderNotification(BackupFolder folder) {
        // The bucket id serves as notification id, PendingIntent request code and data path, so
        // the service can cancel exactly this notification.
        int bucketId = (int) folder.getBucketId();

        NotificationCompat.Builder builder = ComponentProvider.getApplicationComponent().
                provideFileNotificationManagerProvider.
                get().
                getFileNotificationBuilder();
        builder.setSmallIcon(R.drawable.cloud_ic_notification_icon);

        Context context = backupFolderNotification.context;
        String contentTitle = context.getString(R.string.cloud_notification_new_folder_found_title);
        builder.setContentTitle(contentTitle);
        String contentText = context.getString(R.string.cloud_notification_new_folder_description, folder.getBucketName());
        builder.setContentText(contentText);

        //"SKIP" action button
        int deleteNotificationIcon = R.drawable.cloud_ic_action_cancel;
        String dismissTitle = context.getString(R.string.cloud_notification_new_folder_found_skip);
        Intent dismissNotificationIntent = new Intent(context, NotificationIntentHandlingService.class);
        // A per-bucket data URI makes intents for different folders unequal, so their
        // PendingIntents are not merged. FLAG_UPDATE_CURRENT refreshes the extras for the same
        // folder.
        dismissNotificationIntent.setData(Uri.withAppendedPath(Uri.EMPTY, String.valueOf(bucketId)));
        // Action strings must match the ones NotificationIntentHandlingService compares against,
        // including the package-name prefix.
        dismissNotificationIntent.setAction(context.getPackageName() + ".PENDING_INTENT_ACTION_DISMISS_NOTIFICATION");
        dismissNotificationIntent.putExtra("PENDING_INTENT_EXTRA_NOTIFICATION_ID", bucketId);
        PendingIntent dismissPendingIntent = PendingIntent.getService(
                context,
                bucketId,
                dismissNotificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.addAction(deleteNotificationIcon, dismissTitle, dismissPendingIntent);

        //"BACKUP" action button
        int addFolderIcon = R.drawable.cloud_ic_action_backup;
        String addFolderTitle = context.getString(R.string.cloud_notification_new_folder_found_backup);
        Intent addFolderIntent = new Intent(context, NotificationIntentHandlingService.class);
        addFolderIntent.setData(Uri.withAppendedPath(Uri.EMPTY, String.valueOf(bucketId)));
        addFolderIntent.setAction(context.getPackageName() + ".PENDING_INTENT_ACTION_ADD_FOLDER");
        // The service reads this back as an int and widens it to long; it gets 0 if the extra is
        // absent.
        addFolderIntent.putExtra("PENDING_INTENT_EXTRA_BUCKET_ID", bucketId);
        addFolderIntent.putExtra("PENDING_INTENT_EXTRA_NOTIFICATION_ID", bucketId);
        PendingIntent addFolderPendingIntent = PendingIntent.getService(context, bucketId, addFolderIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.addAction(addFolderIcon, addFolderTitle, addFolderPendingIntent);

        Intent contentIntent = new Intent(Intent.ACTION_VIEW, null, context, PhotoBackupFoldersActivity.class);
        contentIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        contentIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        contentIntent.setData(Uri.withAppendedPath(Uri.EMPTY, String.valueOf(bucketId)));
        contentIntent.putExtra("PENDING_INTENT_EXTRA_NOTIFICATION_ID", bucketId);

        // Creates a PendingIntent that starts a full photo-backup-folder activity,
        // with the activity stack managed so the user sees navigation consistent with in-app navigation.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Add adding back stack for the Intent from which this PendingIntent is created
        stackBuilder.addNextIntentWithParentStack(contentIntent);
        // Creates a PendingIntent that starts a full photo-backup-folder activity
        // This basically is a combination of contentIntent and StackBuilder stuff above
        builder.setContentIntent(stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE));
        // Tapping the body opens the folder list and dismisses the notification.
        builder.setAutoCancel(true);
        builder.setPriority(1);
        Notification notification = builder.build();
        backupFolderNotification.notificationManagerProxy.notify(bucketId, notification);
    }
}
