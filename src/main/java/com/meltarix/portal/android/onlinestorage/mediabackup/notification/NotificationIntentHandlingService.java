package com.meltarix.portal.android.onlinestorage.mediabackup.notification;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.injection.ApplicationComponent;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolder;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Handles the actions attached to backup and transfer notifications. As an IntentService it
 * processes intents one at a time on a worker thread, keeping the database work off the main
 * thread.
 */
public class NotificationIntentHandlingService extends IntentService {
    public final AutoUploadManager autoUploadManager;
    public final BackupNotificationManager backupNotificationManager;
    public final BackupFolderHelperTools backupFolderHelperTools;
	public final TransferQueueHelper transferQueueHelper;


    /**
     * The system creates the service through this no-argument constructor, so dependencies are
     * taken from the application component.
     */
    public NotificationIntentHandlingService() {
        super(NotificationIntentHandlingService.class.getSimpleName());
        ApplicationComponent applicationComponent = ComponentProvider.getApplicationComponent();
		backupNotificationManager = applicationComponent.getBackupNotificationManager();
		OnlineStorageAccountManager onlineStorageAccountManager = applicationComponent.getOnlineStorageAccountManager();
        Context appContext = applicationComponent.getContext();
		transferQueueHelper = applicationComponent.getTransferQueueHelper();
		autoUploadManager = applicationComponent.getAutoUploadManager();
		backupFolderHelperTools = applicationComponent.backupFolderHelperTools();
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        // A null intent can arrive when the service is restarted; there is nothing to act on.
        if (intent == null) {
            return;
        }
        String intentAction = intent.getAction();

        if ((getPackageName() + ".PENDING_INTENT_ACTION_ADD_FOLDER").equals(intentAction)) {
            int bucketId = intent.getIntExtra("PENDING_INTENT_EXTRA_BUCKET_ID", 0);
            int notificationId = intent.getIntExtra("PENDING_INTENT_EXTRA_NOTIFICATION_ID", 0);

            // Enable the folder of the given bucket and store it in the Folders table
            HashSet<Long> bucketIds = new HashSet<>();
            bucketIds.add((long) bucketId);
            List<BackupFolder> backupFolders = backupFolderHelperTools.createBackupFolders(bucketIds);
            // If no folder is built for the bucket, nothing is stored. Auto upload is still
            // re-evaluated and the notification still cancelled.
            if (!backupFolders.isEmpty()) {
                BackupFolder folder = backupFolders.get(0);
                if (folder != null) {
                    folder.setEnabled(true);
                    SyncDatabaseHelper syncDatabaseHelper = backupFolderHelperTools.syncDatabaseHelper;
                    SQLiteDatabase writableDatabase = syncDatabaseHelper.openHelper.getWritableDatabase();
                    long rowId;
                    try {
                        writableDatabase.beginTransaction();
                        // CONFLICT_REPLACE overwrites a row that clashes on a unique key, so
                        // adding an already stored folder again does not fail. If the insert
                        // throws, endTransaction rolls back.
                        rowId = writableDatabase.insertWithOnConflict("Folders", null,
                                folder.toContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
                        writableDatabase.setTransactionSuccessful();
                    } finally {
                        writableDatabase.endTransaction();
                    }
                    // Logs the bucket id on success and -1 when the insert failed.
                    Timber.d("Inserted " + (rowId != -1L ? folder.getBucketId() : rowId) + " into Folders table");
                    // Signalled after the transaction ends, so observers read the committed
                    // folder.
                    syncDatabaseHelper.backupFolderUpdatesTrigger.onNext(new Object());
                }
            }

            // Runs after the folder is stored, so the decision takes the newly enabled folder into
            // account.
            autoUploadManager.startOrStopAutoUpload(false);

            backupNotificationManager.backupFolderNotification.notificationManagerProxy.cancel(notificationId, null);
        } else if ((getPackageName() + ".PENDING_INTENT_ACTION_DISMISS_NOTIFICATION").equals(intentAction)) {
            int notificationId = intent.getIntExtra("PENDING_INTENT_EXTRA_NOTIFICATION_ID", 0);
            backupNotificationManager.backupFolderNotification.notificationManagerProxy.cancel(notificationId, null);
        } else if ((getPackageName() + ".PENDING_INTENT_ACTION_RETRY_TRANSFER_NOTIFICATION").equals(intentAction)) {
            transferQueueHelper.clearErrorsAndFinishedInQueue();
            transferQueueHelper.startTransfers();
            int notificationId = intent.getIntExtra("PENDING_INTENT_EXTRA_NOTIFICATION_ID", 0);
            backupNotificationManager.backupFolderNotification.notificationManagerProxy.cancel(notificationId, null);
        } else if ((getPackageName() + ".PENDING_INTENT_ACTION_ADVERTISING_AUTOBACKUP_DISMISS_NOTIFICATION").equals(intentAction)) {
            int notificationId = intent.getIntExtra("PENDING_INTENT_EXTRA_NOTIFICATION_ID", 0);
            backupNotificationManager.backupFolderNotification
				.notificationManagerProxy.cancel(notificationId, null);
        } else if ((getPackageName() + ".PENDING_INTENT_ACTION_PAUSE_TRANSFER_NOTIFICATION").equals(intentAction)) {
            // Pause auto uploads for one day and schedule their resumption
            long pausedUntil = System.currentTimeMillis() + 86400000L;
            // 86,400,000 ms is 24 × 60 × 60 × 1000, one day from now.
            autoUploadManager.autoUploadStore.getPreferencesEditor().putLong("autoupload_paused_until", pausedUntil).apply();
            TransferQueueHelper autoUploadQueueHelper = autoUploadManager.transferQueueHelper;
            // Stops running auto uploads, then tells observers of the upload queue that the
            // interruption was a pause.
            autoUploadQueueHelper.executor.cancelByTag("autouploads");
            autoUploadQueueHelper.notifyChange(autoUploadQueueHelper.uploadQueueUri.buildUpon()
                    .appendQueryParameter("interrupt", "paused").build());
            AutoUploadResumingWorker.Enqueuer resumingWorkerEnqueuer = autoUploadManager.autoUploadResumingWorkerEnqueuer;
            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(AutoUploadResumingWorker.class)
                    .setInitialDelay(86400000L, TimeUnit.MILLISECONDS).build();
            CrashInfo.addBreadcrumb(new GenericBreadcrumb("Scheduling: UploadQueueRetryingWorker", "jobs"));
            WorkManager workManager = WorkManager.getInstance(resumingWorkerEnqueuer.context);
            // REPLACE makes a repeated pause restart the one-day delay from the latest tap instead
            // of keeping an earlier resume.
            workManager.enqueueUniqueWork("AutoUploadResumingWorker", ExistingWorkPolicy.REPLACE, request);
        }
    }
}
