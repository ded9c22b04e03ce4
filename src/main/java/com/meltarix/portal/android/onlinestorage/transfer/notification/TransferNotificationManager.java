/*
 * Turns changes in the upload and download queue tables, pause flags and single-file progress into
 * Android notifications. Content observers and the public pause and progress methods offer
 * messages to two PublishProcessors. registerTransferQueueObserver subscribes to one of them on
 * RxJava's single-thread scheduler, filters table-level changes through filterEvent and dispatches
 * each message. Check messages recount a queue into a NotificationData snapshot, and the check
 * methods pass it to updateNotification only when it changed. updateNotification shows progress
 * while items remain; once none are left, it clears finished rows, resets the snapshot and posts
 * success or failure notifications. The notificationDatas map is the state these calls share.
 */
package com.meltarix.portal.android.onlinestorage.transfer.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import androidx.core.app.NotificationCompat;

import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

import io.reactivex.internal.subscribers.LambdaSubscriber;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedDeque;

import timber.log.Timber;

/**
 * Keeps one NotificationData snapshot per transfer type. Type 1337 is the manual upload queue,
 * 1341 the auto upload queue and 1339 the download queue. Snapshots are recounted from the queue
 * tables when those change, and notifications are only touched when a snapshot differs from the
 * stored one, or when the single item of a queue reports its progress.
 */
public final class TransferNotificationManager {

    public final Context context;
    public final TransferQueueHelper transferQueueHelper;
    public final TransferNotificationBuilder transferNotificationBuilder;

    public final Uri uploadQueueUri;
    public final Uri downloadQueueUri;
    /**
     * Holds the current snapshot for each of the three types seeded in the constructor. Lookups
     * for any other type return null, so every type passed to the check, pause and progress paths
     * must be one of those keys.
     */
    public final HashMap<Integer, NotificationData> notificationDatas;

    /**
     * Neither processor buffers, so a message offered before registerTransferQueueObserver has
     * subscribed to it is dropped. Messages for the download type go to the download processor and
     * all others go to the upload processor.
     */
    public final PublishProcessor<NotificationMessage> uploadNotificationEvents;
    public final PublishProcessor<NotificationMessage> downloadNotificationEvents;

    public final ConcurrentLinkedDeque uploadDisposable;
    public final ConcurrentLinkedDeque downloadDisposable;
    public final StringUriContentObserver uploadQueueContentObserver;
    public final StringUriContentObserver downloadQueueContentObserver;

    public TransferNotificationManager(Context context, TransferQueueHelper transferQueueHelper,
            TransferNotificationBuilder transferNotificationBuilder) {
        notificationDatas = new HashMap(3);
        uploadNotificationEvents = PublishProcessor.create();
        downloadNotificationEvents = PublishProcessor.create();
        uploadDisposable = new ConcurrentLinkedDeque();
        downloadDisposable = new ConcurrentLinkedDeque();
        // Every change under the upload queue URI, child URIs included, becomes a check message
        // that carries the changed URI for filterEvent to inspect.
        uploadQueueContentObserver = new StringUriContentObserver(null) {
            /**
             * {@inheritDoc}
             */
            @Override
            public void onChange(String uri) {
                uploadNotificationEvents.offer(new NotificationMessage.CheckUploadQueue(uri));
            }
        };
        downloadQueueContentObserver = new StringUriContentObserver(null) {
            /**
             * {@inheritDoc}
             */
            @Override
            public void onChange(String uri) {
                downloadNotificationEvents.offer(new NotificationMessage.CheckDownloadQueue(uri));
            }
        };
        this.context = context;
        this.transferQueueHelper = transferQueueHelper;
        this.transferNotificationBuilder = transferNotificationBuilder;
        // Seeding all three snapshots lets the check methods read the old snapshot and its paused
        // flag without a null test.
        notificationDatas.put(1337, new NotificationData());
        notificationDatas.put(1341, new NotificationData());
        notificationDatas.put(1339, new NotificationData());

        // Within this class these serve filterEvent, which compares their last path segments with
        // those of changed URIs.
        downloadQueueUri = transferQueueHelper.downloadQueueUri;
        uploadQueueUri = transferQueueHelper.uploadQueueUri;
    }

    /**
     * Recounts one upload queue into a new snapshot; when it differs from the stored one by
     * equals, stores it and calls updateNotification. One upload check message runs this as (1337,
     * false) for manual uploads and (1341, true) for auto uploads. Example: a stored snapshot of 3
     * total and 1 finished differs from a recount of 3 total and 2 finished, so the notification
     * is refreshed; an identical recount does nothing.
     */
    public final void checkUploadQueueTable(int type, boolean autoUpload) {
        Integer key = Integer.valueOf(type);
        NotificationData oldData = notificationDatas.get(key);
        int totalCount = transferQueueHelper.getNumberOfUploadItems(autoUpload);
        int permanentlyFailedCount;
        int successfullyFinishedCount;
        int temporarilyFailedCount;
        String destination;
        // An empty queue skips the three further count queries and the destination lookup, leaving
        // every count at zero.
        if (totalCount != 0) {
            permanentlyFailedCount = transferQueueHelper.getNumberOfPermanentlyFailedUploadItems(autoUpload);
            successfullyFinishedCount = transferQueueHelper.getNumberOfFinishedUploadItems(autoUpload);
            temporarilyFailedCount = transferQueueHelper.getNumberOfTemporarilyFailedUploadItems(autoUpload);
            // Only manual uploads record a destination, which the success notification later
            // opens.
            if (!autoUpload) {
                destination = getLastUploadDestination();
            } else {
                destination = null;
            }
        } else {
            temporarilyFailedCount = 0;
            successfullyFinishedCount = 0;
            destination = null;
            permanentlyFailedCount = 0;
        }
        // The paused flag is carried over from the old snapshot because the table counts do not
        // hold it, so a pause alone never makes the two snapshots differ.
        NotificationData newData = new NotificationData(totalCount, successfullyFinishedCount,
                permanentlyFailedCount, temporarilyFailedCount, destination, oldData.isPaused());
        if (!newData.equals(oldData)) {
            notificationDatas.put(key, newData);
            updateNotification(type, newData);
        }
    }

    /**
     * Returns the parentKey of the last row the query yields among finished upload rows with
     * media_id -1. Returns null when there is no such row or when a RuntimeException is thrown.
     * The query has no ordering, so "last" means last in the order the database returns the rows.
     */
    private String getLastUploadDestination() {
        String destination;
        Cursor cursor = null;

        try {
            String finishedSection = TransferQueueHelper.FINISHED_SECTION;
            // FINISHED_SECTION is appended as raw SQL, so it must be a complete condition that
            // reads correctly after AND.
            String selection = (new StringBuilder()).append("media_id == -1 AND ").append(finishedSection).toString();
            cursor = transferQueueHelper.dbHelper.getWritableDatabase().query("upload_queue",
                    new String[]{"media_id", "parentKey"}, selection, null, null, null, null);
            if (cursor.moveToLast()) {
                int parentIndex = cursor.getColumnIndex("parentKey");
                destination = cursor.getString(parentIndex);
            } else {
                destination = null;
            }
        } catch (RuntimeException e) {
            Object[] args = new Object[] { e.getMessage() };
            Timber.Forest.e(e, "Exception while fetching last uploaded destination because: %s", args);
            destination = null;
        } finally {
            // Runs on success and on failure alike, so the cursor is released even when reading a
            // column throws.
            Io.closeQuietly(cursor);
        }

        return destination;
    }

    /**
     * Only posts a Paused message. The flag is written into the stored snapshot later, on the
     * subscriber's thread, alongside the checks that read it.
     */
    public final void markNotificationAsPaused(final int type, boolean isPaused) {
        if (type == 1339) {
            NotificationMessage.Paused pause = new NotificationMessage.Paused(type, isPaused);
            downloadNotificationEvents.offer(pause);
            return;
        }
        NotificationMessage.Paused pause = new NotificationMessage.Paused(type, isPaused);
        uploadNotificationEvents.offer(pause);
    }

    /**
     * Posts the completed amount for the file being transferred. The subscriber shows it only
     * while that type's snapshot is transferring a single item and drops it otherwise.
     */
    public final void progressChanged(int type, String fileName, int completed) {
        if (type == 1339) {
            NotificationMessage.Progress progress = new NotificationMessage.Progress(type, fileName, completed);
            downloadNotificationEvents.offer(progress);
            return;
        }
        NotificationMessage.Progress progress = new NotificationMessage.Progress(type, fileName, completed);
        uploadNotificationEvents.offer(progress);
    }

    /**
     * Registers the content observer for the queue URI and its descendants, then subscribes to the
     * given processor. Returns the subscriber so the caller can dispose of it. Each call should
     * pair a processor with its own URI and observer. The observer stays registered until it is
     * unregistered through the content resolver.
     */
    public final LambdaSubscriber registerTransferQueueObserver(PublishProcessor<NotificationMessage> messages,
            Uri transferQueueUri, StringUriContentObserver contentObserver) {
        context.getContentResolver().registerContentObserver(transferQueueUri, true, contentObserver);
        // Messages are handled one at a time on RxJava's shared single-thread scheduler, so
        // filtering, recounting and notification updates for one message finish before the next
        // one starts.
        return (LambdaSubscriber) messages.doOnNext((event) -> {
        }).observeOn(Schedulers.single()).filter((event) -> {
            return TransferNotificationManager.this.filterEvent(event);
        }).doOnNext((event) -> {
        }).subscribe((event) -> {
            // One upload table change recounts both the manual and the auto queue, because either
            // may have changed.
            if (event instanceof NotificationMessage.CheckUploadQueue) {
                TransferNotificationManager.this.checkUploadQueueTable(1337, false);
                TransferNotificationManager.this.checkUploadQueueTable(1341, true);
            } else if (event instanceof NotificationMessage.CheckDownloadQueue) {
                TransferNotificationManager.this.checkDownloadQueueTable(1339);
            } else if (event instanceof NotificationMessage.Paused) {
                // Kept in the snapshot, which the next checks carry over and read.
                NotificationMessage.Paused paused = (NotificationMessage.Paused) event;
                notificationDatas.get((int) paused.getType()).setPaused(paused.isPaused());
            } else if (event instanceof NotificationMessage.Progress) {
                // A single item's percentage replaces its initial notification under the same id.
                NotificationMessage.Progress progress = (NotificationMessage.Progress) event;
                int type = progress.getType();
                // Progress for multi-item batches is ignored here; those batches are shown from
                // the snapshot counts in updateNotification. Example: type 1341 picks the auto
                // upload title and the upload icon.
                if (notificationDatas.get(type).isTransferringSingleItem()) {
                    int title = type == 1339 ? R.string.cloud_notification_title_download_in_progress
                            : type == 1341 ? R.string.cloud_notification_title_autoupload_in_progress
                            : R.string.cloud_notification_title_upload_in_progress;
                    transferNotificationBuilder.updateSingleFileNotification(progress.getProgress(),
                            type == 1339 ? android.R.drawable.stat_sys_download : android.R.drawable.stat_sys_upload,
                            type, context.getString(title), progress.getName(), type != 1339);
                }
            }
        }, (throwable) -> {
            // Logs the error. An exception thrown while handling a message also ends this
            // subscription, so later messages on this processor are no longer handled.
            Timber.Forest.e(throwable, "Exception in notification manager");
        });
    }

    /**
     * Chooses the finished path when no items are left and the in-progress path otherwise. Counts
     * are read from the given snapshot up front, so resetting the stored snapshot below does not
     * change them.
     */
    public final void updateNotification(int type, NotificationData notificationData) {
        int itemsLeft = notificationData.getItemsLeft();
        int totalCount = notificationData.getTotalCount();
        int permanentlyFailedCount = notificationData.getPermanentlyFailedCount();
        int successfullyFinishedCount = notificationData.getSuccessfullyFinishedCount();
        Context notificationContext = transferNotificationBuilder.context;
        if (itemsLeft <= 0) {
            // The final counts are shown once before the finished rows are removed and the
            // progress notification is hidden.
            transferNotificationBuilder.showProgressNotification(type, notificationData);
            String destination = notificationData.getDestination();
            // Finished rows are deleted for the matching queue; an unknown type is only logged.
            if (type != 1337) {
                if (type != 1339) {
                    if (type != 1341) {
                        Object[] args = new Object[] { type };
                        Timber.Forest.e("Called method with not supported type: %s", args);
                    } else {
                        transferQueueHelper.removeFinishedUploadItems(true);
                    }
                } else {
                    transferQueueHelper.removeFinishedDownloadItems();
                }
            } else {
                transferQueueHelper.removeFinishedUploadItems(false);
            }

            Integer key = type;
            // Resetting the stored snapshot makes the next recount compare against a fresh
            // snapshot instead of the finished batch.
            notificationDatas.put(key, new NotificationData());
            transferNotificationBuilder.hideProgressNotification(type);
            // Success is posted only when something finished and nothing failed permanently;
            // temporary failures affect neither notification. Example: 5 finished with 0 failed
            // posts a success for 5 files, while 4 finished with 1 failed posts only the failure
            // notification for 1 file.
            if (successfullyFinishedCount > 0 && permanentlyFailedCount == 0) {
                if (type != 1337) {
                    if (type == 1339) {
                        Timber.Forest.d("showDownloadSuccessNotification %d", successfullyFinishedCount);
                        NotificationCompat.Builder builder = transferNotificationBuilder.buildStaticNotification(
                                notificationContext.getString(R.string.cloud_notification_title_download_finished),
                                notificationContext.getResources().getQuantityString(
                                        R.plurals.cloud_notification_contenttext_xfiles_downloaded,
                                        successfullyFinishedCount, successfullyFinishedCount),
                                android.R.drawable.stat_sys_download_done, false, false);
                        builder.setAutoCancel(true);
                        FolderManagerOpener folderManagerOpener = transferNotificationBuilder.folderManagerOpener;
                        Context openerContext = folderManagerOpener.getContext();
                        // The folder lives under the app's external Downloads directory and is
                        // named by a string resource; the candidates below that take a path point
                        // there.
                        File syncFolder = new File(openerContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                                openerContext.getString(R.string.cloud_sync_folder_name));
                        // Candidates for opening the download folder, in order of preference
                        Intent myFilesIntent = openerContext.getPackageManager()
                                .getLaunchIntentForPackage("com.sec.android.app.myfiles");
                        if (myFilesIntent != null) {
                            myFilesIntent.setAction("samsung.myfiles.intent.action.LAUNCH_MY_FILES");
                            myFilesIntent.putExtra("samsung.myfiles.intent.extra.START_PATH",
                                    syncFolder.getAbsolutePath());
                        }
                        Intent downloadsIntent = new Intent("android.intent.action.VIEW_DOWNLOADS");
                        downloadsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        Intent documentIntent = new Intent("android.intent.action.VIEW");
                        documentIntent.putExtra("android.intent.extra.LOCAL_ONLY", true);
                        documentIntent.setType("vnd.android.document/directory");
                        documentIntent.putExtra("org.openintents.extra.ABSOLUTE_PATH", syncFolder.getAbsolutePath());
                        Intent resourceFolderIntent = new Intent("android.intent.action.VIEW");
                        resourceFolderIntent.putExtra("android.intent.extra.LOCAL_ONLY", true);
                        resourceFolderIntent.setDataAndType(Uri.parse(syncFolder.getAbsolutePath()), "resource/folder");
                        Intent folderIntent = null;
                        // The first candidate that an installed activity can handle is used. The
                        // vendor file manager intent is null, and skipped, when that package is
                        // absent. If no candidate resolves, the notification gets no tap action.
                        for (Intent candidate : new Intent[] { myFilesIntent, downloadsIntent, documentIntent,
                                resourceFolderIntent }) {
                            if (candidate != null
                                    && candidate.resolveActivity(openerContext.getPackageManager()) != null) {
                                folderIntent = candidate;
                                break;
                            }
                        }
                        if (folderIntent != null) {
                            // FLAG_UPDATE_CURRENT lets a later download success replace the extras
                            // of the pending intent with request code 1342. FLAG_IMMUTABLE stops
                            // the receiving side from altering the intent.
                            builder.setContentIntent(PendingIntent.getActivity(notificationContext, 1342, folderIntent,
                                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                        }
                        Notification notification = builder.build();
                        transferNotificationBuilder.notificationManagerProxy.notify(1342, notification);
                    } else if (type == 1341) {
                        Timber.Forest.d("showPhotoBackupSuccessNotification %d", successfullyFinishedCount);
                        NotificationCompat.Builder builder = transferNotificationBuilder.buildStaticNotification(
                                notificationContext.getString(R.string.cloud_notification_title_photo_backup_finished),
                                notificationContext.getResources().getQuantityString(
                                        R.plurals.cloud_notification_contenttext_xfiles_synced,
                                        successfullyFinishedCount, successfullyFinishedCount),
                                android.R.drawable.stat_sys_upload_done, false, false);
                        builder.setAutoCancel(true);
                        // Without FLAG_UPDATE_CURRENT, request code 0 reuses any existing matching
                        // pending intent unchanged.
                        builder.setContentIntent(PendingIntent.getActivity(notificationContext, 0,
                                TransferNotificationBuilder.getSwitchToOnlineStorageTabIntent(),
                                PendingIntent.FLAG_IMMUTABLE));
                        Notification notification = builder.build();
                        // Uses id 1343, the same id as the manual upload success, so whichever is
                        // posted later replaces the other.
                        transferNotificationBuilder.notificationManagerProxy.notify(1343, notification);
                    } else {
                        Object[] args = new Object[0];
                        Timber.Forest.e("Wrong Type called", args);
                    }
                } else {
                    Timber.Forest.d("showUploadSuccessNotification %d", successfullyFinishedCount);
                    NotificationCompat.Builder builder = transferNotificationBuilder.buildStaticNotification(
                            notificationContext.getString(R.string.cloud_notification_title_upload_finished),
                            notificationContext.getResources().getQuantityString(
                                    R.plurals.cloud_notification_contenttext_xfiles_uploaded,
                                    successfullyFinishedCount, successfullyFinishedCount),
                            android.R.drawable.stat_sys_upload_done, false, false);
                    builder.setAutoCancel(true);
                    Intent intent;
                    // Only manual uploads carry a destination. Without one, the browser opens at
                    // the root, labelled with the all-data name.
                    if (destination != null) {
                        intent = new Intent(notificationContext, ResourceBrowserActivity.class);
                        intent.putExtra("parentResId", destination);
                        intent.putExtra("parentResName", "");
                    } else {
                        String root = SmartDriveCommunicator.aliases.getRoot();
                        String allDataName = notificationContext.getString(R.string.cloud_drawer_all_data);
                        intent = new Intent(notificationContext, ResourceBrowserActivity.class);
                        intent.putExtra("parentResId", root);
                        intent.putExtra("parentResName", allDataName);
                    }
                    builder.setContentIntent(PendingIntent.getActivity(notificationContext, 1343, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                    Notification notification = builder.build();
                    transferNotificationBuilder.notificationManagerProxy.notify(1343, notification);
                }
            }

            // Checked separately from the success case, so a batch with failures gets the failure
            // notification even when other items finished. Downloads use id 1344, while manual and
            // auto uploads share id 1345, which the in-progress path below cancels.
            if (permanentlyFailedCount > 0) {
                if (type != 1337) {
                    if (type == 1339) {
                        Timber.Forest.d("showDownloadFailedNotification %d", permanentlyFailedCount);
                        transferNotificationBuilder.showErrorNotification(
                                notificationContext.getString(R.string.cloud_notification_title_download_failed), 1344,
                                notificationContext.getResources().getQuantityString(
                                        R.plurals.cloud_notification_contenttext_xfiles_failed,
                                        permanentlyFailedCount, permanentlyFailedCount), false);
                    } else if (type == 1341) {
                        Timber.Forest.d("showUploadFailedNotification %d", permanentlyFailedCount);
                        transferNotificationBuilder.showErrorNotification(
                                notificationContext.getString(R.string.cloud_notification_title_upload_failed), 1345,
                                notificationContext.getResources().getQuantityString(
                                        R.plurals.cloud_notification_contenttext_xfiles_failed,
                                        permanentlyFailedCount, permanentlyFailedCount), true);
                    } else {
                        Object[] args = new Object[0];
                        Timber.Forest.e("Wrong Type called", args);
                    }
                } else {
                    Timber.Forest.d("showUploadFailedNotification %d", permanentlyFailedCount);
                    transferNotificationBuilder.showErrorNotification(
                            notificationContext.getString(R.string.cloud_notification_title_upload_failed), 1345,
                            notificationContext.getResources().getQuantityString(
                                    R.plurals.cloud_notification_contenttext_xfiles_failed,
                                    permanentlyFailedCount, permanentlyFailedCount), true);
                }
            }
        } else {
            // Auto uploads whose items are all accounted for as finished, permanently failed or
            // temporarily failed only hide the progress notification, even though itemsLeft is
            // above zero. Example: 10 total with 7 finished, 1 permanently failed and 2
            // temporarily failed hides it and posts nothing else.
            if (type == 1341 && successfullyFinishedCount + permanentlyFailedCount
                    + notificationData.getTemporarilyFailedCount() == totalCount) {
                transferNotificationBuilder.hideProgressNotification(type);
                return;
            }

            // A single-item transfer clears stale upload-failure and paused notifications, then
            // shows the initial notification that later Progress messages update in place.
            if (notificationData.isTransferringSingleItem()) {
                Timber.Forest.d("dismissUploadFailedNotification", new Object[0]);
                transferNotificationBuilder.notificationManagerProxy.cancel(1345, null);
                transferNotificationBuilder.hidePausedNotification(type);
                if (type != 1337) {
                    if (type != 1339) {
                        if (type != 1341) {
                            Timber.Forest.e("Wrong Type called", new Object[0]);
                        } else {
                            Timber.Forest.d("showAutoUploadNotification", new Object[0]);
                            transferNotificationBuilder.showInitialNotification(android.R.drawable.stat_sys_upload,
                                    type, notificationContext.getString(
                                            R.string.cloud_notification_title_autoupload_in_progress), true);
                        }
                    } else {
                        Timber.Forest.d("showDownloadNotification", new Object[0]);
                        transferNotificationBuilder.showInitialNotification(android.R.drawable.stat_sys_download,
                                type, notificationContext.getString(
                                        R.string.cloud_notification_title_download_in_progress), false);
                    }
                } else {
                    Timber.Forest.d("showUploadNotification", new Object[0]);
                    transferNotificationBuilder.showInitialNotification(android.R.drawable.stat_sys_upload, type,
                            notificationContext.getString(R.string.cloud_notification_title_upload_in_progress),
                            true);
                }
            } else if (!notificationData.isPaused() && notificationData.getItemsLeft() > 1
                    || notificationData.getItemsLeft() == 1 && totalCount > 1) {
                Timber.Forest.d("dismissUploadFailedNotification", new Object[0]);
                transferNotificationBuilder.notificationManagerProxy.cancel(1345, null);
                transferNotificationBuilder.hidePausedNotification(type);
                transferNotificationBuilder.showProgressNotification(type, notificationData);
            }
        }

    }

    // Queue changes pass if they concern a single item or the observer asked to be notified
    private boolean filterEvent(NotificationMessage event) {
        // A change to the queue URI itself passes only while the observer's shouldNotify flag is
        // set. The flag is then set back to true, so turning it off suppresses only the next such
        // change. A null URI gives a null segment, which Objects.equals compares without throwing.
        if (event instanceof NotificationMessage.CheckUploadQueue) {
            String changedUri = ((NotificationMessage.CheckUploadQueue) event).getUri();
            String lastPathSegment = changedUri != null ? Uri.parse(changedUri).getLastPathSegment() : null;
            boolean shouldNotify = !Objects.equals(lastPathSegment, uploadQueueUri.getLastPathSegment())
                    || uploadQueueContentObserver.getShouldNotify();
            uploadQueueContentObserver.setShouldNotify(true);
            return shouldNotify;
        } else if (event instanceof NotificationMessage.CheckDownloadQueue) {
            String changedUri = ((NotificationMessage.CheckDownloadQueue) event).getUri();
            String lastPathSegment = changedUri != null ? Uri.parse(changedUri).getLastPathSegment() : null;
            boolean shouldNotify = !Objects.equals(lastPathSegment, downloadQueueUri.getLastPathSegment())
                    || downloadQueueContentObserver.getShouldNotify();
            downloadQueueContentObserver.setShouldNotify(true);
            return shouldNotify;
        } else {
            // Pause and progress messages are never filtered.
            return true;
        }
    }

    /**
     * Runs the same recount and compare as checkUploadQueueTable for the download queue, with no
     * destination. The read, compare and store all run while holding this manager's monitor.
     */
    private void checkDownloadQueueTable(int type) {
        synchronized (this) {
            Integer key = Integer.valueOf(type);
            NotificationData oldData = notificationDatas.get(key);
            int totalCount = transferQueueHelper.getCountOfDownloadItems();
            int successfullyFinishedCount = 0;
            int permanentlyFailedCount = 0;
            int temporarilyFailedCount = 0;
            // A total of zero skips the three further counts and leaves them at zero.
            if (totalCount != 0) {
                permanentlyFailedCount = transferQueueHelper.getCountOfPermanentlyFailedDownloadItems();
                successfullyFinishedCount = transferQueueHelper.getCountOfFinishedDownloads();
                temporarilyFailedCount = transferQueueHelper.getCountOfTemporarilyFailedDownloadItems();
            }

            NotificationData newData = new NotificationData(totalCount, successfullyFinishedCount,
                    permanentlyFailedCount, temporarilyFailedCount, null, oldData.isPaused());
            if (!newData.equals(oldData)) {
                notificationDatas.put(key, newData);
                updateNotification(type, newData);
            }
        }
    }
}
