package com.meltarix.portal.android.onlinestorage.mediabackup;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.meltarix.portal.android.lib.cursorutil.BetterCursor;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.mail.tracking2.dsl.Analytics;
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsComponentBuilder;
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsUserInteractionBuilder;
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent;
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsInteractionType;
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea;
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType;
import com.meltarix.portal.android.mail.tracking2.model.TechnicalEventInfo;
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.injection.ApplicationComponent;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.mediabackup.analitics.PhotoBackupAnalyticsHelper;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.Source;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.service.BulkUploadEnqueuer;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import timber.log.Timber;

/**
 * Collects new images and videos from the enabled backup folders and hands them to the transfer
 * executor as one bulk upload.
 */
public final class MediaUploader {

    public final SyncDatabaseHelper syncDatabaseHelper;

    public final CancellableExecutor transferServiceExecutor;

    public final AutoUploadManager autoUploadManager;

    public final AndroidPermissions androidPermissions;

    public final OnlineStorageAccountManager accountManager;

    public final SingleEventStoragePermissionRevokedEventBus singleEventStoragePermissionRevokedEventBus;

    public final PhotoBackupAnalyticsHelper photoBackupAnalyticsHelper;

    /**
     * Every dependency comes from the application component, so that component must exist before
     * this object is built.
     */
    public MediaUploader() {

        ApplicationComponent component = ComponentProvider.getApplicationComponent();
        syncDatabaseHelper = component.getSyncDatabaseHelper();
        transferServiceExecutor = component.getTransferServiceExecutor();
        autoUploadManager = component.getAutoUploadManager();
        androidPermissions = component.getAndroidPermissions();
        accountManager = component.getOnlineStorageAccountManager();
        singleEventStoragePermissionRevokedEventBus = component.getSingleEventStoragePermissionRevokedEventBus();
        photoBackupAnalyticsHelper = new PhotoBackupAnalyticsHelper(component.getAnalytics());

    }

    /**
     * Returns only rows with an _id above lastDownloadedMediaId, in ascending _id order, so each
     * run resumes after the last one. The caller must close the cursor, which may be null.
     */
    public static Cursor findMediaToBackup(Context context, BackupFolder folder,
                                           Uri mediaStoreLocation, long lastDownloadedMediaId) {

        Cursor cursor;
        if (folder.includeSubfolders()) {
            Timber.d("Retrieving media including the subfolders of %s", folder.getPath());
           cursor = getMediaWithSubFolders(context, folder.getPath(), mediaStoreLocation, lastDownloadedMediaId);
        } else {
            Timber.d("Retrieving media using bucket id %s", folder.getPath());
            cursor = getMediaWithSameBucketId(context, folder.getBucketId(), mediaStoreLocation, lastDownloadedMediaId);
        }
        return cursor;
    }

    /**
     * Returns early without an autobackup account or with auto-upload off. Without read permission
     * it pauses auto-upload instead of scanning.
     */
    public void startMediaBackup(Context context) {

        CrashInfo.addBreadcrumb(new GenericBreadcrumb("MediaUploader createBackupMedia", "autobackup"));
        if (accountManager.getAutobackupAccount() == null) {
            return;
        }

        if (!autoUploadManager.isAutoUploadEnabled()) {
            return;
        }

        ArrayList<Source.Automatic> mediaToUpload = new ArrayList<>();

        if (androidPermissions.isReadPermissionGranted()) {

            ArrayList<BackupFolder> folders;
            try (Cursor enabledFoldersCursor = syncDatabaseHelper.openHelper.getReadableDatabase()
                    .query(false, "Folders", null, "is_enabled > 0 ", null, null, null, null, null)) {
                folders = SyncDatabaseHelper.getListFromCursor(enabledFoldersCursor);
            }

            for (BackupFolder folder : folders) {

                Cursor cursor = null;
                try {
                    Uri mediaStoreUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    long lastPhotoId = folder.getLastPhotoId();
                    cursor = findMediaToBackup(context, folder, mediaStoreUri, lastPhotoId);
                    // file type 1: photo
                    lastPhotoId = addMediaToUpload(cursor, mediaToUpload, 1, mediaStoreUri);
                    // addMediaToUpload returns -1 when nothing was found, so max keeps the stored
                    // id and it never moves backwards.
                    folder.setLastPhotoId(Math.max(lastPhotoId, folder.getLastPhotoId()));
                } finally {
                    Io.closeQuietly(cursor);
                }

                cursor = null;
                try {
                    Uri mediaStoreUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    long lastVideoId = folder.getLastVideoId();
                    cursor = findMediaToBackup(context, folder, mediaStoreUri, lastVideoId);
                    // file type 0: video
                    lastVideoId = addMediaToUpload(cursor, mediaToUpload, 0, mediaStoreUri);
                    folder.setLastVideoId(Math.max(lastVideoId, folder.getLastVideoId()));
                } finally {
                    Io.closeQuietly(cursor);
                }
            }

            syncDatabaseHelper.updateFolders(folders);

            if (!mediaToUpload.isEmpty()) {
                sendMediaBackupEvent();
                Timber.v("Uploading photos %s", mediaToUpload);
                OnlineStorageAccount autobackupAccount = accountManager.getAutobackupAccount();
                // The account is read again because it may have been removed since the check at
                // the start.
                if (autobackupAccount != null) {
                    AccountId accountId = autobackupAccount.accountId;
                    uploadDependingOnOSVersion(context, mediaToUpload, accountId);
                }
            }
        } else {
            // Pause auto-upload indefinitely and cancel running uploads
            autoUploadManager.autoUploadStore.getPreferencesEditor()
                    .putLong("autoupload_paused_until", Long.MAX_VALUE).apply();
            // Cancels by the same "autouploads" tag the uploads are queued under.
            TransferQueueHelper transferQueueHelper = autoUploadManager.transferQueueHelper;
            transferQueueHelper.executor.cancelByTag("autouploads");
            transferQueueHelper.notifyChange(transferQueueHelper.uploadQueueUri.buildUpon()
                    .appendQueryParameter("interrupt", "paused").build());
            // Re-reads the permission instead of sending a fixed value.
            singleEventStoragePermissionRevokedEventBus.getBus().onNext(
                    !androidPermissions.isReadPermissionGranted()
            );
        }
    }

    /**
     * The LIKE pattern is the path plus "%", so it matches the folder and every path that starts
     * with it.
     */
    private static Cursor getMediaWithSubFolders(Context context,
                                                 String bucketPath, Uri mediaStoreLocation,
                                                 long lastDownloadedMediaId) {

        ArrayList<String> whereArgs = new ArrayList<>();
        whereArgs.add(String.valueOf(lastDownloadedMediaId));
        whereArgs.add(bucketPath + "%");
        String where = "_id > ? AND " + MediaStoreColumns.RELATIVE_OR_ABSOLUTE_PATH + " LIKE ?";

        return getMediaInBucket(context, mediaStoreLocation, where, whereArgs);
    }

    public static Cursor getMediaInBucket(Context context,
                                          Uri mediaStoreLocation,
                                          String where,
                                          ArrayList<String> whereArgs) {

        return context.getContentResolver().query(mediaStoreLocation,
                new String[]{
                        "_id",
                        MediaStoreColumns.RELATIVE_OR_ABSOLUTE_PATH,
                        MediaStoreColumns.DATE_TAKEN,
                        "date_added",
                        "mime_type",
                        "bucket_display_name"
                },
                where,
                whereArgs.toArray(new String[2]),
                "_id ASC"
        );
    }

    private static Cursor getMediaWithSameBucketId(Context context, Long bucketId,
                                                   Uri mediaStoreLocation,
                                                   long lastDownloadedMediaId) {

        String where = "_id > ? AND bucket_id = ?";

        ArrayList<String> whereArgs = new ArrayList<>();
        whereArgs.add(String.valueOf(lastDownloadedMediaId));
        whereArgs.add(String.valueOf(bucketId));
        return getMediaInBucket(context, mediaStoreLocation, where, whereArgs);
    }

    /**
     * Adds a Source.Automatic for each row taken after the activation time. Returns the highest
     * _id seen, or -1 for a null or empty cursor.
     */
    public long addMediaToUpload(Cursor cursor, ArrayList<Source.Automatic> mediaToUpload,
                                 int filetype, Uri mediaStoreLocation) {

        long autoUploadActivationTimestamp = autoUploadManager.autoUploadStore.getUploadFromMillis();
        long lastIdAdded = -1;

        if (cursor != null) {
            BetterCursor betterCursor = new BetterCursor(cursor);
            while (cursor.moveToNext()) {
                // Fill in last used media id
                lastIdAdded = Math.max(betterCursor.getLong("_id"), lastIdAdded);

                // Skip media that was taken before auto-upload was activated
                long mediaTimestamp = betterCursor.getLong(MediaStoreColumns.DATE_TAKEN);

                // Try DATE_ADDED if DATE_TAKEN is unavailable
                if (mediaTimestamp <= 0) {
                    mediaTimestamp = betterCursor.getLong("date_added");
                    // Example: date_added 1600000000 seconds becomes 1600000000000 ms, which is
                    // under the bound, so it is used. Results at or above the bound keep the raw
                    // value.
                    long dateAdded = mediaTimestamp * 1000;
                    // DATE_ADDED is in seconds, only convert it to milliseconds if the result is a plausible date
                    if (dateAdded < 32503676401000L) {
                        mediaTimestamp = dateAdded;
                    }
                }

                // if all else fails, set the timestamp of the file to the current time
                if (mediaTimestamp <= 0) {
                    mediaTimestamp = System.currentTimeMillis();
                }

                // A stored value of -1 means there is no activation cutoff, so nothing is skipped.
                if (-1L != autoUploadManager.autoUploadStore.getUploadFromMillis()
                        && mediaTimestamp < autoUploadActivationTimestamp) {
                    Timber.v("Skipping media %d taken: %s before the auto-upload activation date %s",
                            betterCursor.getLong("_id"),
                            Instant.ofEpochMilli(mediaTimestamp),
                            Instant.ofEpochMilli(autoUploadActivationTimestamp));
                    continue;
                }

                String folderName = betterCursor.getString("bucket_display_name");
                Uri mediaUri = ContentUris.withAppendedId(mediaStoreLocation, betterCursor.getLong("_id"));

                Source.Automatic automaticSource = new Source.Automatic(mediaUri, betterCursor.getLong("_id"), mediaTimestamp,
                        filetype, folderName);
                mediaToUpload.add(automaticSource);
            }
        }
        return lastIdAdded;
    }

    private void uploadDependingOnOSVersion(Context context,
                                            ArrayList<Source.Automatic> mediaToUpload, AccountId accountId) {

        // The "autouploads" tag lets the permission-revoked path cancel this work.
        BulkUploadEnqueuer.Companion.startAsyncUpload(transferServiceExecutor, context, "autobackup",
                mediaToUpload, true, accountId, null);
    }

    // Reports that the backup is running
    private void sendMediaBackupEvent() {
        Analytics analytics = photoBackupAnalyticsHelper.analytics;
        ArrayList eventInfos = new ArrayList<>();
        eventInfos.add(new TechnicalEventInfo("backup-successfully-running", "androidapp", null));
        AnalyticsUserInteractionBuilder interactionBuilder = new AnalyticsUserInteractionBuilder("backup.running");
        AnalyticsComponentBuilder componentBuilder = interactionBuilder.getComponentBuilder();
        AnalyticsInteractionType interactionType = interactionBuilder.getInteractionType();
        eventInfos.add(new UserInteractionInfo(componentBuilder.getPath(), componentBuilder.getLabel(), componentBuilder.getName(),
                null, componentBuilder.getState(), interactionType != null ? interactionType.getType() : null,
                interactionBuilder.getAction(), interactionBuilder.getActionObject(), componentBuilder.getVariant(),
                null, null, 1544));
        List eventInfoList = CollectionsKt.toList(eventInfos);
        analytics.logEvent(new AnalyticsEvent("backup", BusinessEventType.TECHNICAL_EVENT, "backup.running", null,
                ApplicationArea.CLOUD, eventInfoList));
    }
}
