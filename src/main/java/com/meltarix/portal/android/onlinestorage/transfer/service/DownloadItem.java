/*
 * Carries out one queued download: a row from the download queue becomes an item, is executed, and
 * its changed state is written back to the same row. A directory item asks the REST client to sync
 * the container, then queues one new download item for each child listed in the container's local
 * content. A file item first refreshes its metadata and download URL. It then streams the content
 * into the MediaStore downloads collection on Android 10 and later, or into a named file under the
 * public downloads folder on older versions. Cancellation arrives through the observer registered
 * at the start of execute and is polled through transferCanceller.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.injection.ApplicationComponent;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.converter.ToResourceConverter;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.SmartDriveNotifications;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContext;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextWithPin;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.model.DownloadQueueRow;
import com.meltarix.portal.android.onlinestorage.transfer.model.DownloadResourceType;
import com.meltarix.portal.android.onlinestorage.transfer.network.CGateDownloadTransfer;
import com.meltarix.portal.android.onlinestorage.transfer.notification.TransferSmartDriveNotifications;
import com.meltarix.portal.android.onlinestorage.utils.FilenameConflictResolver;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Download-side TransferItem whose collaborators come from the application component rather than
 * the constructor, so it can be built from a bare queue row.
 */
public final class DownloadItem extends TransferItem {

    public final EventBusNotifications eventBusNotifications;

    public final TransferQueueHelper transferQueueHelper;

    public final ExternalShareNetworkRequest externalShareNetworkRequest;

    public final String resourceId;
    public final boolean isDirectory;
    /**
     * Not final because performResourceSync replaces it with the URI returned by the server before
     * the content transfer uses it.
     */
    public String downloadUrl;
    /**
     * Sent with container syncs, passed to the content transfer, and written back unchanged by
     * updateItemState.
     */
    public final String syncedContentETag;
    public final String parentKey;
    public final String sharePin;

    /**
     * Non-null only when the row has both a share owner and a share hash; it makes
     * performResourceSync use the share-details request instead of the account's REST client.
     */
    public final ExternalShareContext externalShareContext;

    /**
     * Copies the row's columns, converting the stored failure type string through ErrorType and
     * the integer status through TransferStatus.
     */
    public DownloadItem(DownloadQueueRow row) {
        super(row.getAccount(),
                row.getId(),
                ErrorType.Companion.fromString(row.getFailureType()),
                row.getFailureCounter(),
                row.getName(),
                row.getSize(),
                TransferStatus.fromInteger(row.getStatus()));
        ApplicationComponent applicationComponent =
                ComponentProvider.getApplicationComponent();
        transferQueueHelper = applicationComponent.getTransferQueueHelper();
        externalShareNetworkRequest = applicationComponent.getExternalShareNetworkRequest();
        eventBusNotifications = applicationComponent.getEventBusNotifications();
        resourceId = row.getResourceId();
        isDirectory = row.isDirectory();
        downloadUrl = row.getDownloadUrl();
        parentKey = row.getParentKey();
        syncedContentETag = row.getEtag();

        // A row with only one of the two share fields is treated as a normal account download.
        if (row.getShareHash() != null && row.getShareOwnerId() != null) {
            externalShareContext = new ExternalShareContext(row.getShareOwnerId(), row.getShareHash());
        } else {
            externalShareContext = null;
        }

        sharePin = row.getSharePin();
    }

    /**
     * The observer is registered before any network work, so a cancel written to the download
     * queue URI during either branch sets transferCanceller.
     */
    @Override
    public final void execute(Context context, TransferSmartDriveNotifications notifications)
            throws SmartDriveException {
        registerCancellingObserver(context, transferQueueHelper.downloadQueueUri);
        if (isDirectory) {
            ResponseInfo responseInfo = getAccount().getRestFsClient()
                    .performContainerSync(resourceId, syncedContentETag);
            // A null response, or one with children, leads to queuing the listed children; a
            // non-null response without children queues nothing.
            if (responseInfo == null || responseInfo.hasChildren()) {
                Uri uri = getAccount().getRestFsClient().getContainerContentUri(resourceId);
                Set<String> queueItems = new HashSet<>();
                Cursor cursor = null;
                try {
                    // Children are read back from the container's local content URI rather than
                    // from the sync response.
                    cursor = context.getContentResolver().query(uri,
                            null,
                            null,
                            null,
                            null);

                    if (cursor != null && cursor.moveToFirst()) {
                        while (!cursor.isAfterLast()) {
                            // Checked once per row, so a cancel stops further children from being
                            // queued while the ones already offered stay in the queue until the
                            // rollback below.
                            if (transferCanceller.isCancelled()) {
                                break;
                            }
                            // Each child inherits this item's share context together with the pin,
                            // so share downloads keep using the share endpoint; the returned row
                            // ids are kept for the rollback on cancel.
                            queueItems.add(
                                    transferQueueHelper.offerDownloadItem(accountId,
                                            new Resource(cursor),
                                            externalShareContext != null ? new ExternalShareContextWithPin(
                                                    externalShareContext, sharePin) : null));
                            cursor.moveToNext();
                        }
                    }
                } finally {
                    // Closes the cursor even when offering a child throws.
                    Io.closeQuietly(cursor);
                }
                // Children queued before the cancel are marked cancelled one by one, so a
                // cancelled folder leaves no pending children from this run.
                if (transferCanceller.isCancelled()) {
                    for (String dbRowId : queueItems) {
                        transferQueueHelper.markDownloadItemCancelled(dbRowId);
                    }
                }
            }
        } else {
            try {
                // Refreshes downloadUrl, size and name and persists them before any bytes are
                // fetched; its exceptions reach the catch below.
                Resource fileProperties = performResourceSync();

                // On API 29 (Android 10) and later the content goes into MediaStore downloads and
                // no media scan is called; older versions write a File directly.
                boolean isNoMediaDirSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
                if (isNoMediaDirSupported) {
                    ArrayList<SmartDriveNotifications> notificationsList = new ArrayList<>();
                    // Progress goes both to the passed notifications and to the event bus.
                    Collections.addAll(notificationsList, notifications, eventBusNotifications);
                    new CGateDownloadTransfer(downloadUrl).downloadToMediaStoreDownloads(
                            resourceId,
                            name,
                            syncedContentETag,
                            fileProperties.getMimeType(),
                            size,
                            notificationsList,
                            dbRowId,
                            transferCanceller);
                } else {
                    // Uses the name from the refreshed resource, not the name originally queued.
                    File targetFile = getFileWithNonConflictingName(context, fileProperties.getName());

                    ArrayList<SmartDriveNotifications> notificationsList = new ArrayList<>();
                    Collections.addAll(notificationsList, notifications, eventBusNotifications);
                    new CGateDownloadTransfer(downloadUrl).downloadToFile(
                            resourceId,
                            targetFile,
                            name,
                            syncedContentETag,
                            size,
                            notificationsList,
                            dbRowId,
                            transferCanceller);

                    // Scans the finished file so it shows up for media apps; the null callback
                    // means no completion is awaited.
                    MediaScannerConnection.scanFile(context,
                            new String[]{ targetFile.getAbsolutePath() },
                            new String[]{fileProperties.getMimeType()},
                            null);
                }
            } catch (SmartDriveException e) {
                // A not-found response makes execute return normally, so the caller sees no
                // exception; every other SmartDriveException is rethrown.
                if (e.getType() == ErrorType.NETWORK_RESPONSE_NOT_FOUND) {
                    // This should not be reported as crash
                } else {
                    throw e;
                }
            }
        }
    }

    /**
     * Builds a path in the app folder under public Downloads and keeps renaming until the path
     * does not exist. Only the last path component of the name is used, so "docs/a.txt" becomes
     * "a.txt". A name of ".." survives that step but resolves outside the folder, fails the
     * direct-child check and throws IllegalArgumentException.
     */
    public final File getFileWithNonConflictingName(Context context, String nameWithExtension) {
        File appDownloadFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                + File.separator + context.getString(R.string.cloud_sync_folder_name));
        File file = new File(appDownloadFolder, new File(nameWithExtension).getName());
        if (!isDirectChild(appDownloadFolder, file)) {
            throw new IllegalArgumentException("Invalid file name: " + nameWithExtension);
        }
        // Recurses with the resolver's renamed candidate; the recursion ends only when the
        // resolver yields a name that is not yet taken.
        if (file.exists()) {
            return getFileWithNonConflictingName(context,
                    FilenameConflictResolver.getNonConflictingFileName(nameWithExtension));
        } else {
            return file;
        }
    }

    /**
     * Compares canonical paths, so dot segments and symbolic links are resolved before checking
     * that the file's parent is exactly the folder; an IOException while resolving counts as not a
     * child.
     */
    private static boolean isDirectChild(File folder, File file) {
        try {
            return folder.getCanonicalFile().equals(file.getCanonicalFile().getParentFile());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Fetches fresh metadata from the share endpoint or from the account's REST client, copies the
     * download URI, size and name into this item, then persists them. A null response maps to
     * NETWORK_RESPONSE_NOT_FOUND, which execute swallows. A response without a download URI is
     * reported as a handled crash and thrown as GENERAL_DATA_INCONSISTENT.
     */
    public final Resource performResourceSync() throws SmartDriveException {
        ResponseInfo responseInfo;
        if (externalShareContext != null) {
            responseInfo = externalShareNetworkRequest.getShareDetails(
                    externalShareContext.getOwnerId(),
                    externalShareContext.getShareHash(),
                    resourceId,
                    sharePin);
        } else {
            responseInfo = getAccount().getRestFsClient()
                    .performResourceSync(parentKey, resourceId, null);
        }

        if (responseInfo != null && responseInfo.getMeta() != null && !TextUtils.isEmpty(
                responseInfo.getMeta().getDownloadURI())) {
            downloadUrl = responseInfo.getMeta().getDownloadURI();
            size = responseInfo.getInfo().getSize();
            name = responseInfo.getInfo().getName();
            updateItemState();
            return ToResourceConverter.convert(responseInfo);
        } else if (responseInfo == null) {
            throw new SmartDriveException(ErrorType.NETWORK_RESPONSE_NOT_FOUND);
        } else {
            SmartDriveException e = new SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT,
                    "Failed requesting downloadURI responseInfo != null: " + responseInfo);
            CrashInfo.submitHandledCrash(e);
            throw e;
        }
    }

    @Override
    public final void setStatusFailed(ErrorType errorType) {
        // Status and error type are both set before updateItemState, so one write stores them
        // together.
        status = 3;
        this.errorType = errorType;
        updateItemState();
    }

    @Override
    public final void updateItemState() {
        // The row stores the error type by its string value, or null when no error is set.
        String errorType = this.errorType != null ? this.errorType.value : null;

        // Rebuilds the whole row from the current fields; directories are stored as
        // EXTERNAL_DIRECTORY and files as EXTERNAL_FILE, and share owner and hash are null for
        // non-share items.
        DownloadQueueRow row = new DownloadQueueRow(
                accountId,
                parentKey,
                errorType,
                errorCounter,
                name, resourceId,
                size,
                isDirectory ? DownloadResourceType.EXTERNAL_DIRECTORY : DownloadResourceType.EXTERNAL_FILE,
                TransferStatus.getValue(status),
                downloadUrl,
                syncedContentETag,
                externalShareContext != null ? externalShareContext.getOwnerId() : null,
                externalShareContext != null ? externalShareContext.getShareHash() : null,
                sharePin);
        // Overwrites the queue row whose id is dbRowId.
        transferQueueHelper.updateDownloadItem(dbRowId, row);
    }
}
