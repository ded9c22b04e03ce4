/*
 * Keeps the upload_queue and download_queue tables of the transfer database: it builds SQL
 * selection fragments from status codes and failure types, and uses them to insert, update, delete
 * and count queue rows. After a write that changes at least one row, it notifies a content URI for
 * that queue so observers can reload. startTransfers peeks at the next eligible row in each queue
 * and, when one exists and no matching unique work is running, enqueues the download or upload
 * worker through WorkManager. Upload order depends on the cellular settings in AutoUploadStore,
 * and cancelling auto uploads also cancels executor tasks tagged "autouploads".
 */
package com.meltarix.portal.android.onlinestorage.transfer;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextWithPin;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.transfer.model.DownloadQueueRow;
import com.meltarix.portal.android.onlinestorage.transfer.model.UploadQueueRow;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadItem;
import com.meltarix.portal.android.onlinestorage.transfer.service.DownloadWorker;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem;
import com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Helper for all transfer queue operations.
 */
public final class TransferQueueHelper {

    /**
     * Raw WHERE fragments on the status column, joined by callers with AND/OR. Status 3 is failed,
     * 1 pending, 6 paused, 5 finished and 4 cancelled, as these constant names pair them; no
     * placeholders are used, so they can go straight into queries without selection arguments.
     */
    public static final String FAILED_SECTION = "status == 3";
    /**
     * These three depend on error-type lists, so they are assigned once in the static block below
     * rather than at declaration.
     */
    public static final String PERMANENTLY_FAILED_ITEMS_SELECTION;
    public static final String TEMPORARILY_FAILED_SELECTION;
    public static final String QUOTA_FAILED_SELECTION;
    public static final String PENDING_SELECTION = "status == 1";
    public static final String PENDING_OR_PAUSED_SECTION = "status == 1 OR status == 6";
    public static final String FINISHED_SECTION = "status == 5";
    public static final String NOT_FINISHED_SECTION = "status != 5";
    public static final String CANCELLED_SECTION = "status == 4";
    public static final String NOT_CANCELLED_SELECTION = "status != 4";

    /**
     * Both entries also appear in the quota list in the static block, so rows that failed with
     * them are matched by QUOTA_FAILED_SELECTION.
     */
    public static final ErrorType[] INSUFFICIENT_STORAGE_ERRORS = new ErrorType[]{
            ErrorType.QUOTA_EXCEEDED_CONTENT_SIZE, ErrorType.NETWORK_RESPONSE_INSUFFICIENT_STORAGE
    };

    /**
     * The single ? is the date_taken bound that the caller supplies; media_id -1 is what the queue
     * uses for rows that are not auto uploads (see UPLOAD_QUEUE_PROJECTION).
     */
    public static final String PENDING_AUTO_UPLOADS_OLDER_THAN_DATE_SELECTION =
            "media_id != -1 AND date_taken < ?  AND status == 1";
    /**
     * Adds a computed is_autoupload column: 0 when media_id is -1 and 1 otherwise. getUploadOrder
     * sorts on it ascending, so rows with media_id -1 come before auto uploads.
     */
    public static final String[] UPLOAD_QUEUE_PROJECTION = {
            "*", "(CASE WHEN media_id == -1 THEN 0 ELSE 1 END) as is_autoupload"
    };

    static {
        // Failures that are retried later; every other failure is permanent.
        ErrorType[] temporaryErrorTypes = {
                ErrorType.GENERAL_NETWORK_CONNECTION_ERROR,
                ErrorType.GENERAL_ROAMING_NOT_ALLOWED,
                ErrorType.TRANSFER_CONDITIONS_MISMATCH_WAITING_FOR_WIFI,
                ErrorType.TRANSFER_CONDITIONS_MISMATCH_CHARGING_REQUIRED,
                ErrorType.NETWORK_RESPONSE_RECOVERABLE_HTTP_EXCEPTION,
                ErrorType.NETWORK_RESPONSE_TOO_MANY_REQUESTS,
                ErrorType.GENERAL_NETWORK_SERVER_ERROR,
                ErrorType.NETWORK_RESPONSE_UNAUTHORIZED,
                ErrorType.NETWORK_RESPONSE_FORBIDDEN,
                ErrorType.NETWORK_RESPONSE_BAD_GATEWAY,
                ErrorType.GENERAL_NETWORK_SSL_HANDSAKE_EXCEPTION,
                ErrorType.GENERAL_NETWORK_SSL_CERTIFICATE_EXCEPTION,
                ErrorType.GENERAL_NETWORK_SERVICE_UNAVAILABLE,
                ErrorType.GENERAL_BAD_CREDENTIALS
        };
        // Each ErrorType value is wrapped in single quotes so it becomes an SQL string literal
        // inside the IN (...) list; a value X becomes 'X'.
        String[] temporaryErrorValues = new String[temporaryErrorTypes.length];
        for (int i = 0; i < temporaryErrorTypes.length; i++) {
            temporaryErrorValues[i] = "'" + temporaryErrorTypes[i].value + "'";
        }
        String temporaryErrors = StringUtils.join(temporaryErrorValues);
        // A failed row with a NULL failureType matches neither this nor
        // TEMPORARILY_FAILED_SELECTION, because in SQL both NULL IN (...) and NULL NOT IN (...)
        // evaluate to NULL rather than true.
        PERMANENTLY_FAILED_ITEMS_SELECTION = "status == 3 AND failureType NOT IN ("
                + temporaryErrors
                + ")";
        TEMPORARILY_FAILED_SELECTION = "status == 3 AND failureType IN ("
                + temporaryErrors
                + ")";

        // None of these types is in the temporary list, so every quota-failed row is also counted
        // as permanently failed, and peekUploadItem and peekDownloadItem never pick it up until
        // its status is reset.
        ErrorType[] quotaErrorTypes = {
                ErrorType.QUOTA_EXCEEDED_RESOURCE_COUNT,
                ErrorType.QUOTA_EXCEEDED_RESOURCE_SIZE,
                ErrorType.QUOTA_EXCEEDED_FOLDER_COUNT,
                ErrorType.QUOTA_EXCEEDED_CONTENT_SIZE,
                ErrorType.QUOTA_EXCEEDED_TRAFFIC_UPLOAD,
                ErrorType.NETWORK_RESPONSE_INSUFFICIENT_STORAGE
        };
        String[] quotaErrorValues = new String[quotaErrorTypes.length];
        for (int i = 0; i < quotaErrorTypes.length; i++) {
            quotaErrorValues[i] = "'" + quotaErrorTypes[i].value + "'";
        }
        QUOTA_FAILED_SELECTION = "status == 3 AND failureType IN ("
                + StringUtils.join(quotaErrorValues)
                + ")";
    }

    /**
     * All collaborators are final and set in the constructor; the database is reached through
     * dbHelper.getWritableDatabase() on each call rather than being cached.
     */
    public final TransferDatabaseHelper dbHelper;
    public final Uri uploadQueueUri;
    public final Uri downloadQueueUri;
    public final Context context;
    public final ContentResolver contentResolver;
    public final AutoUploadStore autoUploadStore;
    public final CancellableExecutor executor;

    public TransferQueueHelper(TransferDatabaseHelper dbHelper, Context context,
                               AutoUploadStore autoUploadStore, CancellableExecutor executor) {
        this.dbHelper = dbHelper;
        this.context = context;
        contentResolver = context.getContentResolver();
        this.autoUploadStore = autoUploadStore;
        this.executor = executor;
        // The two URIs are used here only as keys for contentResolver.notifyChange; item-level
        // notifications append the row id or an interrupt parameter to them.
        uploadQueueUri = Uri.parse("content://" + Contract.getAuthority(context) + "/uploadQueue");
        downloadQueueUri = Uri.parse("content://" + Contract.getAuthority(context) + "/downloadQueue");
    }

    public final void notifyChange(final Uri uri) {
        contentResolver.notifyChange(uri, null);
    }

    /**
     * For each queue, work is enqueued only if peek finds an eligible row, so an empty queue
     * schedules nothing. The download check runs before the upload check, and the two are
     * independent.
     */
    public final void startTransfers() {
        DownloadItem downloadItem = peekDownloadItem();
        if (downloadItem != null) {
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();
            OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(DownloadWorker.class)
                    .setConstraints(constraints)
                    .build();
            WorkManager workManager = WorkManager.getInstance(context);
            boolean running = false;
            try {
                // get() blocks the calling thread until WorkManager returns the state of the
                // unique work named CLOUD_DOWNLOAD.
                List<WorkInfo> workInfos = workManager.getWorkInfosForUniqueWork("CLOUD_DOWNLOAD").get();
                for (WorkInfo workInfo : workInfos) {
                    if (workInfo.getState() == WorkInfo.State.RUNNING) {
                        running = true;
                        break;
                    }
                }
            } catch (Exception ignored) {
                // If the work state cannot be read, the work is enqueued anyway.
            }
            // REPLACE cancels any unfinished work with the same name, so skipping a running worker
            // avoids interrupting an active download. Work that is only enqueued is replaced by
            // the new request.
            if (!running) {
                workManager.enqueueUniqueWork("CLOUD_DOWNLOAD", ExistingWorkPolicy.REPLACE, oneTimeWorkRequest);
            }
        }

        UploadItem uploadItem = peekUploadItem();
        // Same pattern as downloads, under the unique name CLOUD_UPLOAD; the request and its
        // constraints come from UploadWorker instead of being built here.
        if (uploadItem != null) {
            // 0L is a zero initial delay
            OneTimeWorkRequest oneTimeWorkRequest = UploadWorker.Companion.createOneTimeWorkRequest(
                    UploadWorker.ConnectedConstraints,
                    0L
            );
            WorkManager workManager = WorkManager.getInstance(context);
            boolean running = false;
            try {
                List<WorkInfo> workInfos = workManager.getWorkInfosForUniqueWork("CLOUD_UPLOAD").get();
                for (WorkInfo workInfo : workInfos) {
                    if (workInfo.getState() == WorkInfo.State.RUNNING) {
                        running = true;
                        break;
                    }
                }
            } catch (Exception ignored) {
                // If the work state cannot be read, the work is enqueued anyway.
            }
            if (!running) {
                workManager.enqueueUniqueWork("CLOUD_UPLOAD", ExistingWorkPolicy.REPLACE, oneTimeWorkRequest);
            }
        }
    }

    /**
     * Returns at most one row, the first in getUploadOrder order, among pending, paused or
     * temporarily failed uploads. It returns null when none exist.
     */
    public final UploadItem peekUploadItem() {
        Cursor temporarilyFailedCursor = null;
        try {
            // The result is "status == 1 OR status == 6 OR status == 3 AND failureType IN (...)".
            // AND binds tighter than OR in SQL, so the failure-type test applies only to the
            // status 3 part, as intended.
            String selection = PENDING_OR_PAUSED_SECTION + " OR " + TEMPORARILY_FAILED_SELECTION;
            String order = getUploadOrder();
            // The writable database is used for reads throughout this class; the query has no
            // selection arguments, since every fragment is literal.
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            temporarilyFailedCursor = database.query(
                    "upload_queue",
                    UPLOAD_QUEUE_PROJECTION,
                    selection,
                    null,
                    null,
                    null,
                    order,
                    "1"
            );
            // The cursor is closed in the finally block, so the UploadQueueRow has to read all it
            // needs before this method returns.
            if (temporarilyFailedCursor.moveToFirst()) {
                return new UploadItem(new UploadQueueRow(temporarilyFailedCursor));
            }
        } finally {
            if (temporarilyFailedCursor != null) {
                Io.closeQuietly(temporarilyFailedCursor);
            }
        }
        return null;
    }

    /**
     * Cancelled rows are left out of the count, but finished and failed rows are included.
     */
    public final int getNumberOfUploadItems(boolean isPhotoUpload) {
        String selection = (isPhotoUpload ? "media_id != -1" : "media_id == -1")
                + " AND " + NOT_CANCELLED_SELECTION;
        return getCountForSelection("upload_queue", selection);
    }

    public final int getNumberOfTemporarilyFailedUploadItems(boolean isPhotoUpload) {
        String selection = (isPhotoUpload ? "media_id != -1" : "media_id == -1")
                + " AND " + TEMPORARILY_FAILED_SELECTION;
        return getCountForSelection("upload_queue", selection);
    }

    /**
     * Every new row is inserted with status 1, which is pending. SQLiteDatabase.insert returns -1
     * on failure, so the caller gets "-1" in that case while a change is still notified.
     */
    public final String offerUploadItem(AccountId accountId,
                                        final String parent, final Source source,
                                        String destinationName, long size,
                                        ExternalShareContextWithPin shareContextWithPin) {
        UploadQueueRow uploadQueueRow = UploadQueueRow.createUploadQueueRow(
                accountId, parent, source.getUri(), source.getExistingResourceId(), destinationName, size, 1,
                source.getMediaId(), source.getDateTaken(), source.getFileType(), source.getDeviceFolderName(),
                shareContextWithPin
        );
        ContentValues contentValues = uploadQueueRow.toContentValues();
        long id = dbHelper.getWritableDatabase().insert(
                "upload_queue",
                null,
                contentValues
        );
        notifyChange(uploadQueueUri);
        return String.valueOf(id);
    }

    /**
     * Deletes finished and cancelled rows of only one kind, auto uploads or manual uploads, chosen
     * by isPhotoUpload. Failed and pending rows stay in the queue.
     */
    public final void removeFinishedUploadItems(boolean isPhotoUpload) {
        String selection = (isPhotoUpload ? "media_id != -1" : "media_id == -1")
                + " AND (" + FINISHED_SECTION + " OR " + CANCELLED_SECTION + ")";
        int delete = dbHelper.getWritableDatabase().delete("upload_queue", selection, null);
        Uri uri = uploadQueueUri;
        if (delete > 0) {
            notifyChange(uri);
        }
    }

    /**
     * Running executor tasks tagged "autouploads" are cancelled first. Then every row with
     * media_id != -1 is set to status 4, whatever its current status, including finished rows.
     */
    public final void markAutoUploadItemsCancelled() {
        executor.cancelByTag("autouploads");
        ContentValues values = new ContentValues(1);
        values.put("status", 4);
        int update = dbHelper.getWritableDatabase().update(
                "upload_queue",
                values,
                "media_id != -1",
                null
        );

        Uri uri = uploadQueueUri;
        if (update > 0) {
            // The interrupt=cancelled query parameter lets observers of the upload URI tell a
            // cancellation apart from an ordinary change.
            notifyChange(uri.buildUpon().appendQueryParameter("interrupt", "cancelled").build());
        }
    }

    /**
     * The account's auto uploads that failed for lack of storage (QUOTA_FAILED_SELECTION) go back
     * to pending with failureType cleared. Returns whether any row changed.
     */
    public final boolean markQuotaExcceededAutoUploadItemsPending(AccountId accountId) {
        // Clearing failureType along with the status change keeps the row out of both failure
        // selections once it is pending again.
        ContentValues values = new ContentValues(2);
        values.put("status", 1);
        values.put("failureType", (String) null);
        int update = dbHelper.getWritableDatabase().update(
                "upload_queue",
                values,
                "media_id != -1 AND account == ? AND " + QUOTA_FAILED_SELECTION,
                new String[]{accountId.getValue()}
        );
        if (update > 0) {
            notifyChange(uploadQueueUri);
        }
        return update > 0;
    }

    public final int getNumberOfPermanentlyFailedUploadItems(boolean isPhotoUpload) {
        String selection = (isPhotoUpload ? "media_id != -1" : "media_id == -1")
                + " AND " + PERMANENTLY_FAILED_ITEMS_SELECTION;
        return getCountForSelection("upload_queue", selection);
    }

    /**
     * An empty set returns early, which also avoids building an invalid "IN ()" clause.
     */
    public final void removePendingUploadItems(final Set<String> items) {
        if (!items.isEmpty()) {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            // Builds one placeholder per item. With three items it gives "dataUri IN (?,?,?) AND
            // (status = ? OR status = ?)", and the arguments are the three URIs followed by "1"
            // and "6", in that order.
            String selection = "dataUri IN (" +
                    TextUtils.join(",", Collections.nCopies(items.size(), "?")) + ")" +
                    " AND (status = ? OR status = ?)";
            // The set is copied into the list first, so the two status arguments end up after all
            // of the URI placeholders, matching their order in the selection.
            ArrayList<String> args = new ArrayList<>(items);
            args.add(String.valueOf(1));
            args.add(String.valueOf(6));
            int deleted = database.delete(
                    "upload_queue",
                    selection,
                    args.toArray(new String[0])
            );
            if (deleted > 0) {
                notifyChange(uploadQueueUri);
            }
        }
    }

    /**
     * Get the oldest row from the download queue. The selection criteria is: pending or paused or temporarily
     * failed.
     *
     * @return the item if there are pending items, null otherwise.
     */
    public final DownloadItem peekDownloadItem() {
        Cursor temporarilyFailedCursor = null;
        try {
            // Same combined selection as peekUploadItem, but downloads are always taken in _id
            // order with no preference settings involved.
            String selection = PENDING_OR_PAUSED_SECTION + " OR " + TEMPORARILY_FAILED_SELECTION;
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            temporarilyFailedCursor = database.query(
                    "download_queue",
                    null,
                    selection,
                    null,
                    null,
                    null,
                    "_id ASC ",
                    "1"
            );
            if (temporarilyFailedCursor.moveToFirst()) {
                return new DownloadItem(new DownloadQueueRow(temporarilyFailedCursor));
            }
        } finally {
            if (temporarilyFailedCursor != null) {
                Io.closeQuietly(temporarilyFailedCursor);
            }
        }
        return null;
    }

    /**
     * Sorts manual uploads first, then by _id. file_type takes part in the sort only when exactly
     * one of the photo or video cellular settings is on. Photo only gives "is_autoupload ASC,
     * file_type DESC, _id ASC"; video only gives "file_type ASC"; both on or both off gives
     * "is_autoupload ASC, _id ASC".
     */
    public final String getUploadOrder() {
        StringBuilder orderBuilder = new StringBuilder();
        boolean usePhotoCellular = autoUploadStore.isUsePhotoCellular();
        boolean useVideoCellular = autoUploadStore.isUseVideoCellular();
        boolean useMediaType = usePhotoCellular || useVideoCellular;
        boolean useMixedMediaType = usePhotoCellular && useVideoCellular;
        // Inside the branch that uses it, exactly one setting is on, so this flag being true means
        // photo-only.
        boolean usePhotoWithoutVideo = usePhotoCellular;

        orderBuilder.append("is_autoupload ASC");
        if (useMediaType && !useMixedMediaType) {
            orderBuilder.append(", file_type ");
            orderBuilder.append(usePhotoWithoutVideo ? "DESC" : "ASC");
        }
        orderBuilder.append(", _id ASC");
        return orderBuilder.toString();
    }

    /**
     * Selections get no arguments here, so any value must already be written into the string.
     * count(*) always yields one row, so 0 is returned for no matches, and also if the cursor is
     * somehow empty.
     */
    public final int getCountForSelection(final String table, final String selection) {
        int result = 0;
        Cursor cursor = null;
        try {
            cursor = dbHelper.getWritableDatabase()
                    .query(table, new String[]{"count(*) AS count"}, selection, null, null, null, null, "1");
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0);
            }
        } finally {
            // Called without a null check, unlike the peek methods; a failing query leaves cursor
            // null here.
            Io.closeQuietly(cursor);
        }
        return result;
    }

    /**
     * Insert a file, specified by its {@link Resource} and the {@link AccountId}, into the download queue.
     * <p>
     * If the resource is already queued and its row was cancelled, that row is updated with the new values
     * instead.
     *
     * @param accountId        the {@link AccountId} of the file.
     * @param resource the resource to download.
     * @return the id of the queue row, or "-1" if nothing was queued.
     */
    public final String offerDownloadItem(AccountId accountId, final Resource resource,
                                          ExternalShareContextWithPin shareContextWithPin) {
        // The row is built from the resource and share context; its resource id is what is looked
        // up in the resourceKey column if the insert fails.
        DownloadQueueRow downloadQueueRow = DownloadQueueRow.createDownloadQueueRowForInternalResource(
                accountId, resource, shareContextWithPin);

        TransferDatabaseHelper dbHelper = this.dbHelper;
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        ContentValues contentValues = downloadQueueRow.toContentValues();
        long id = database.insert("download_queue", null, contentValues);
        // Only when the insert returns -1 does the code look for an existing row with the same
        // resourceKey. That row is reused only if its status is 4 (cancelled); in any other case
        // "-1" is returned.
        if (id == -1) {
            String[] args = {downloadQueueRow.getResourceId()};
            try (Cursor cursor = dbHelper.getWritableDatabase().rawQuery(
                    "SELECT * FROM download_queue WHERE resourceKey=? LIMIT 1", args)) {
                if (cursor != null && cursor.moveToFirst()) {
                    DownloadQueueRow row = new DownloadQueueRow(cursor);
                    if (row.getStatus() == 4) {
                        // The reused row is overwritten with every value from the new row. In that
                        // path updateDownloadItem sends the item-level notification, and the
                        // queue-level notifyChange below is skipped.
                        updateDownloadItem(row.getId(), downloadQueueRow);
                        return String.valueOf(row.getId());
                    }
                }
            }
        }
        notifyChange(downloadQueueUri);
        return String.valueOf(id);
    }

    /**
     * Replaces all columns given by toContentValues on the row with that _id. No row matches an
     * unknown id, and then nothing is notified.
     */
    public final void updateDownloadItem(final String databaseId, final DownloadQueueRow downloadQueueRow) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        ContentValues contentValues = downloadQueueRow.toContentValues();
        int updated = database.update("download_queue",
                contentValues,
                "_id = ? ",
                new String[]{databaseId}
        );

        if (updated > 0) {
            Uri uri = downloadQueueUri;
            // appendEncodedPath adds the id unescaped, so id 42 notifies ".../downloadQueue/42".
            Uri.Builder builder = uri.buildUpon().appendEncodedPath(databaseId);
            notifyChange(builder.build());
        }
    }

    /**
     * Only the database row changes here; unlike markAutoUploadItemsCancelled, no executor task is
     * cancelled.
     */
    public final void markDownloadItemCancelled(final String itemId) {
        ContentValues contentValues = new ContentValues(1);
        contentValues.put("status", 4);
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        int updated = database.update("download_queue",
                contentValues,
                "_id = ?",
                new String[]{itemId}
        );

        Uri uri = downloadQueueUri;
        if (updated > 0) {
            // For id 42 this notifies ".../downloadQueue/42?interrupt=cancelled"; appendPath
            // encodes the id, unlike appendEncodedPath in updateDownloadItem.
            notifyChange(uri.buildUpon().appendPath(itemId).appendQueryParameter("interrupt", "cancelled").build());
        }
    }

    /**
     * Every failed row in both queues, temporary or permanent, goes back to status 1 with
     * failureType cleared. Then finished and cancelled rows are deleted from both queues. The
     * reset comes first, but it does not touch status 4 or 5, so the order does not change which
     * rows get deleted.
     */
    public final void clearErrorsAndFinishedInQueue() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("status", 1);
        contentValues.put("failureType", (String) null);
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        int updated = writableDatabase.update(
                "download_queue",
                contentValues,
                "status = 3",
                null);
        if (updated > 0) {
            notifyChange(downloadQueueUri);
        }
        // The same ContentValues object is reused for the upload queue, so both tables get
        // identical resets.
        updated = dbHelper.getWritableDatabase().update(
                "upload_queue",
                contentValues,
                "status = 3",
                null
        );
        if (updated > 0) {
            notifyChange(uploadQueueUri);
        }
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        String where = "(" + FINISHED_SECTION + " OR " + CANCELLED_SECTION + ") ";
        int rows = database.delete(
                "upload_queue",
                where,
                null
        );
        if (rows > 0) {
            notifyChange(uploadQueueUri);
        }
        removeFinishedDownloadItems();
    }

    /**
     * Deletes finished and cancelled rows from the download queue; rows that are pending, paused
     * or failed are kept.
     */
    public final void removeFinishedDownloadItems() {
        String where = "(" + FINISHED_SECTION + " OR " + CANCELLED_SECTION + ") ";
        int rows = dbHelper.getWritableDatabase().delete(
                "download_queue",
                where,
                null
        );

        if (rows > 0) {
            notifyChange(downloadQueueUri);
        }
    }

    /**
     * Automatic (media) uploads whose transfer is running now (status 2, in progress).
     */
    public final int getNumberOfProcessingAutoUploadItems() {
        return getCountForSelection("upload_queue", "media_id != -1 AND status == 2");
    }

    /**
     * Uploads not finished yet; cancelled rows are left out, as in getNumberOfUploadItems.
     */
    public final int getNumberOfNonFinishedUploadItems(boolean isPhotoUpload) {
        String selection = (isPhotoUpload ? "media_id != -1" : "media_id == -1")
                + " AND " + NOT_FINISHED_SECTION + " AND " + NOT_CANCELLED_SELECTION;
        return getCountForSelection("upload_queue", selection);
    }

    /**
     * Download counts for the download notification, kept like the upload ones: cancelled rows
     * are left out of the total.
     */
    public final int getCountOfDownloadItems() {
        // Counts every download row except cancelled ones, so finished and failed rows are
        // included in the total.
        return getCountForSelection("download_queue", NOT_CANCELLED_SELECTION);
    }

    public final int getCountOfPermanentlyFailedDownloadItems() {
        // Downloads share the status and failureType scheme of uploads, so the same permanent and
        // temporary selections apply to this table.
        return getCountForSelection("download_queue", PERMANENTLY_FAILED_ITEMS_SELECTION);
    }

    public final int getCountOfTemporarilyFailedDownloadItems() {
        return getCountForSelection("download_queue", TEMPORARILY_FAILED_SELECTION);
    }

    public final int getCountOfFinishedDownloads() {
        return getCountForSelection("download_queue", FINISHED_SECTION);
    }

    /**
     * Counts only finished rows of the requested kind; cancelled rows, which have a different
     * status, are not included.
     */
    public final int getNumberOfFinishedUploadItems(boolean isPhotoUpload) {
        String selection = (isPhotoUpload ? "media_id != -1" : "media_id == -1")
                + " AND " + FINISHED_SECTION;
        return getCountForSelection("upload_queue", selection);
    }
}
