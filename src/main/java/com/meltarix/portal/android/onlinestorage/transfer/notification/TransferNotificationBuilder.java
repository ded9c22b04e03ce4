/*
 * Builds and posts the progress, error and static notifications for uploads, downloads and auto
 * uploads, and cancels them again. For progress, callers pass a type (1337 upload, 1339 download,
 * 1341 auto upload) that is also used as the notification id. Each show call therefore replaces
 * the previous notification of that type, and the hide calls remove it by that id. Tap targets
 * come from getPendingTransferActivityIntent, which opens the upload or download queue. Retry and
 * pause actions go to a notification intent handling service and are keyed by notification id.
 */
package com.meltarix.portal.android.onlinestorage.transfer.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.injection.ApplicationComponent;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueActivity;
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueActivity;

import timber.log.Timber;

public final class TransferNotificationBuilder {
    public FolderManagerOpener folderManagerOpener;

    public FileNotificationManager fileNotificationManager;

    public NotificationManagerProxy notificationManagerProxy;

    public Context context;

    /**
     * Takes its dependencies from the application component, so ComponentProvider must already
     * hold that component before construction. This holds even when the Dagger factory later
     * overwrites these fields.
     */
    public TransferNotificationBuilder() {
        ApplicationComponent applicationComponent = ComponentProvider.getApplicationComponent();
        this.context = applicationComponent.getContext();
        this.fileNotificationManager = applicationComponent.getFileNotificationManager();
        this.notificationManagerProxy = applicationComponent.getNotificationManagerProxy();
        this.folderManagerOpener = new FolderManagerOpener(applicationComponent.getContext());
    }

    /**
     * Builds on the launcher intent and adds deep-navigation extras. setFlags replaces any flags
     * the launcher intent carried with NEW_TASK and CLEAR_TOP, and NEW_TASK is required when an
     * activity is started from a context that is not an activity.
     */
    public static Intent getSwitchToOnlineStorageTabIntent() {
        Intent intent = ComponentProvider.getApplicationComponent().getHostApi().getLauncherActivityIntent();
        intent.setAction("SWITCH_TO_ONLINE_STORAGE_TAB");
        intent.putExtra("ONLINE_STORAGE_TAB_DEEP_NAVIGATION_TARGET", "TARGET_TIMELINE_FRAGMENT");
        intent.putExtra("INITIAL_AUTO_UPLOAD_FINISHED_NOTIFICATION_CLICK", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Posts a placeholder with an indeterminate bar (max 100, progress 0) before any counts exist.
     * Because it is ongoing the user cannot swipe it away, and a later update posted under the
     * same id replaces it.
     */
    public final void showInitialNotification(int smallIconId, int notificationId, String contentIntentText, boolean isUpload) {
        NotificationCompat.Builder notBuilder = fileNotificationManager.getFileNotificationBuilder();
        notBuilder.setSmallIcon(smallIconId);
        notBuilder.setContentTitle(contentIntentText);
        notBuilder.setProgress(100, 0, true);
        notBuilder.setAutoCancel(false);
        notBuilder.setOngoing(true);
        notBuilder.setContentIntent(getPendingTransferActivityIntent(isUpload));
        final Notification notification = notBuilder.build();
        notificationManagerProxy.notify(notificationId, notification);
    }

    // notification types: 1337 upload, 1339 download, 1341 auto upload
    public final void showProgressNotification(int notificationType, NotificationData notificationData) {
        // Each type maps to its title, a platform upload or download icon, the same number as
        // notification id, and the upload flag that picks the queue screen. An unknown type is
        // only logged and nothing is posted.
        switch (notificationType) {
        case 1337:
            Timber.d("updateUploadNotification %s", notificationData.toString());
            updateNotification(notificationData,
                context.getString(R.string.cloud_notification_title_upload_in_progress),
                android.R.drawable.stat_sys_upload, 1337, true);
            break;
        case 1339:
            Timber.d("updateDownloadNotification %s", notificationData.toString());
            updateNotification(notificationData,
                context.getString(R.string.cloud_notification_title_download_in_progress),
                android.R.drawable.stat_sys_download, 1339, false);
            break;
        case 1341:
            Timber.d("updateAutoUploadNotification %s", notificationData.toString());
            updateNotification(notificationData,
                context.getString(R.string.cloud_notification_title_autoupload_in_progress),
                android.R.drawable.stat_sys_upload, 1341, true);
            break;
        default:
            Timber.e("Wrong Type called");
            break;
        }
    }

    public final void hideProgressNotification(int notificationType) {
        // Cancels by the same id the progress notification was posted under. Unknown types are
        // only logged.
        switch (notificationType) {
        case 1337:
            Timber.d("dismissUploadNotification");
            notificationManagerProxy.cancel(1337, null);
            break;
        case 1339:
            Timber.d("dismissDownloadNotification");
            notificationManagerProxy.cancel(1339, null);
            break;
        case 1341:
            Timber.d("dismissAutoUploadNotification");
            notificationManagerProxy.cancel(1341, null);
            break;
        default:
            Timber.e("Wrong Type called");
            break;
        }
    }

    // paused notification ids: 1346 upload, 1347 download
    public final void hidePausedNotification(int notificationType) {
        switch (notificationType) {
        case 1337:
            Timber.d("dismissUploadPausedNotification");
            notificationManagerProxy.cancel(1346, null);
            break;
        case 1339:
            Timber.d("dismissDownloadPausedNotification");
            notificationManagerProxy.cancel(1347, null);
            break;
        case 1341:
            // nothing to dismiss for auto upload
            break;
        default:
            Timber.e("Wrong Type called");
            break;
        }
    }

    public final void showErrorNotification(String contentIntentText, int notificationId,
                                      String contentText, boolean isUpload) {
        NotificationCompat.Builder notBuilder = fileNotificationManager.getFileNotificationBuilder();
        notBuilder.setSmallIcon(R.drawable.cloud_ic_notification_icon);
        notBuilder.setContentTitle(contentIntentText);
        notBuilder.setContentText(contentText);
        notBuilder.setContentIntent(getPendingTransferActivityIntent(isUpload));
        notBuilder.setAutoCancel(false);
        int retryIcon = R.drawable.cloud_ic_navigation_refresh;
        String retryText = context.getString(R.string.cloud_notification_action_retry);
        // The retry intent carries the notification id in the data URI and the request code, which
        // keep retry intents for different ids apart as separate PendingIntents, and also as an
        // extra.
        final Intent intent = new Intent(context, NotificationIntentHandlingService.class);
        intent.setData(Uri.withAppendedPath(Uri.EMPTY, String.valueOf(notificationId)));
        intent.setAction(context.getPackageName() + ".PENDING_INTENT_ACTION_RETRY_TRANSFER_NOTIFICATION");
        intent.putExtra("PENDING_INTENT_EXTRA_NOTIFICATION_ID", notificationId);
        // FLAG_UPDATE_CURRENT reuses an existing PendingIntent that matches this one and replaces
        // its extras instead of cancelling it.
        PendingIntent pendingIntent = PendingIntent.getService(context, notificationId,
            intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notBuilder.addAction(retryIcon, retryText, pendingIntent);
        Notification notification = notBuilder.build();
        notificationManagerProxy.notify(notificationId, notification);
    }

    public final void updateNotification(NotificationData notificationData, String contentIntentText,
                                    int smallIconResId, int notificationId, final boolean isUpload) {
        NotificationCompat.Builder notBuilder = fileNotificationManager.getFileNotificationBuilder();
        notBuilder.setSmallIcon(smallIconResId);
        notBuilder.setContentTitle(contentIntentText);
        // The sub text shows the files left. The count picks the plural form and is also filled
        // in, so 3 selects the form for a count of 3 with the number 3.
        int totalFiles = notificationData.getItemsLeft();
        String subTextFilesLeft = context.getResources().getQuantityString(R.plurals.cloud_notification_contenttext_xfiles_left,
            totalFiles, totalFiles);
        notBuilder.setSubText(subTextFilesLeft);
        // The bar shows the finished count out of the total count, so a total of 10 with 4
        // finished fills 40%. A total of 0 with 0 finished removes the bar, since that is what
        // setProgress(0, 0, false) does.
        int total = notificationData.getTotalCount();
        int mProgress = notificationData.getSuccessfullyFinishedCount();
        boolean indeterminate = false;
        notBuilder.setProgress(total, mProgress, indeterminate);
        notBuilder.setAutoCancel(false);
        notBuilder.setOngoing(true);
        notBuilder.setContentIntent(getPendingTransferActivityIntent(isUpload));
        // only the auto upload notification can be paused
        if (1341 == notificationId) {
            int pauseAutoUploadIcon = R.drawable.cloud_ic_notification_pause;
            String pauseText = context.getString(R.string.cloud_action_autoupload_pause);
            notBuilder.addAction(pauseAutoUploadIcon, pauseText, createPausePendingIntent(notificationId));
        }
        Notification notification = notBuilder.build();
        notificationManagerProxy.notify(notificationId, notification);
    }

    /**
     * The pause intent sets its data URI, request code and extra from the id, like the retry
     * intent in showErrorNotification. Its different action keeps the two from resolving to the
     * same PendingIntent.
     */
    public final PendingIntent createPausePendingIntent(int notificationId) {
        final Intent intent = new Intent(context, NotificationIntentHandlingService.class);
        Uri data = Uri.withAppendedPath(Uri.EMPTY, String.valueOf(notificationId));
        intent.setData(data);
        intent.setAction(context.getPackageName() + ".PENDING_INTENT_ACTION_PAUSE_TRANSFER_NOTIFICATION");
        intent.putExtra("PENDING_INTENT_EXTRA_NOTIFICATION_ID", notificationId);
        PendingIntent pauseAutoUploadPendingIntent = PendingIntent.getService(context, notificationId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return pauseAutoUploadPendingIntent;
    }

    public final void updateSingleFileNotification(int percentage, int smallIconResId, int notificationId,
                                              String contentIntentText, String contentText, boolean isUpload) {
        NotificationCompat.Builder notBuilder = fileNotificationManager.getFileNotificationBuilder();
        notBuilder.setSmallIcon(smallIconResId);
        notBuilder.setContentTitle(contentIntentText);
        notBuilder.setContentText(contentText);

        // Progress is a plain percentage against a fixed maximum of 100, so 45 fills 45% of the
        // bar. Unlike updateNotification, there is no files-left sub text.
        int total = 100;
        int mProgress = percentage;
        boolean indeterminate = false;
        notBuilder.setProgress(total, mProgress, indeterminate);
        notBuilder.setAutoCancel(false);
        notBuilder.setOngoing(true);
        notBuilder.setContentIntent(getPendingTransferActivityIntent(isUpload));

        // only the auto upload notification can be paused
        if (1341 == notificationId) {
            int pauseAutoUploadIcon = R.drawable.cloud_ic_notification_pause;
            String pauseText = context.getString(R.string.cloud_action_autoupload_pause);
            notBuilder.addAction(pauseAutoUploadIcon, pauseText, createPausePendingIntent(notificationId));
        }
        Notification notification = notBuilder.build();
        notificationManagerProxy.notify(notificationId, notification);
    }

    /**
     * Returns the configured builder without posting it, so the caller must build it and notify.
     * The flag decides whether a tap target opening the transfer queue is set; without it, none is
     * set here.
     */
    public final NotificationCompat.Builder buildStaticNotification(String contentIntentText,
                                                               String contentText, int smallIconResId, boolean showInFullLifeLive, boolean isUpload) {
        NotificationCompat.Builder notBuilder = fileNotificationManager.getFileNotificationBuilder();
        notBuilder.setSmallIcon(smallIconResId);
        notBuilder.setContentTitle(contentIntentText);
        notBuilder.setContentText(contentText);
        notBuilder.setAutoCancel(false);
        if (showInFullLifeLive) {
            PendingIntent pendingIntent = getPendingTransferActivityIntent(isUpload);
            notBuilder.setContentIntent(pendingIntent);
        }
        return notBuilder;
    }

    /**
     * Both queue intents use request code 0 and differ by component and by a data URI made from
     * the flag, so there is one shared PendingIntent per direction. FLAG_UPDATE_CURRENT makes each
     * call return that same PendingIntent with refreshed extras, and every notification of that
     * direction uses it.
     */
    public final PendingIntent getPendingTransferActivityIntent(boolean isUpload) {
        Intent queueActivityIntent;
        if (isUpload) {
            queueActivityIntent = new Intent(context, UploadQueueActivity.class);
            queueActivityIntent.putExtra("SHOW_CLOSE_BUTTON", true);
        } else {
            queueActivityIntent = new Intent(context, DownloadQueueActivity.class);
            queueActivityIntent.putExtra("SHOW_CLOSE_BUTTON", true);
        }
        queueActivityIntent.setData(Uri.withAppendedPath(Uri.EMPTY, String.valueOf(isUpload)));
        return PendingIntent.getActivity(context, 0, queueActivityIntent,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
