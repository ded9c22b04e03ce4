/*
 * Turns SmartDrive transfer callbacks into progress updates on a TransferNotificationManager. Only
 * the two progress callbacks reach the manager. Every other callback here has an empty body, so
 * start, success, cancel, cache-hit and error events have no effect through this class. Upload
 * progress goes under one of two fixed codes, chosen by whether the upload comes from camera sync,
 * and download progress goes under a third.
 */
package com.meltarix.portal.android.onlinestorage.transfer.notification;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.SmartDriveNotifications;

public final class TransferSmartDriveNotifications implements SmartDriveNotifications {

    /**
     * Receives every forwarded progress update; it is set once in the constructor.
     */
    public final TransferNotificationManager notificationManager;

    public TransferSmartDriveNotifications(TransferNotificationManager notificationManager) {
        this.notificationManager = notificationManager;
    }

    @Override
    public final void notifyUploadStart(long syncNumber, String uuid, String fileName) {
    }

    @Override
    public final void notifyUploadProgress(int progress,
                                     long syncNumber,
                                     String accountUUId,
                                     String uuid,
                                     String fileName, boolean
                                             isCameraSyncUpload) {
        // Camera-sync uploads and ordinary uploads use distinct codes, so the manager can keep the
        // two kinds apart for the same account.
        if (isCameraSyncUpload) {
            notificationManager.progressChanged(
                    1341,
                    accountUUId,
                    progress);
        } else {
            notificationManager.progressChanged(
                    1337,
                    accountUUId,
                    progress);
        }
    }

    @Override
    public final void notifyUploadSuccess() {
    }

    @Override
    public final void notifyUploadCancelled(String fileName) {
    }

    @Override
    public final void notifyDownloadStart(long syncNumber, String uuid, String fileName) {
    }

    @Override
    public final void notifyDownloadProgress(int cgateSyncId,
                                       long progress,
                                       String fileName,
                                       String accountUUId,
                                       String fileSize) {
        // Passes the account id and cgateSyncId under the download code; the progress, fileName
        // and fileSize parameters are not used.
        notificationManager.progressChanged(
                1339,
                accountUUId,
                cgateSyncId);
    }

    @Override
    public final void notifyDownloadCacheHit(String accountId) {
    }

    @Override
    public final void notifyDownloadSuccess(String fileName) {
    }

    @Override
    public final void notifyDownloadError(String accountId) {
    }

    @Override
    public final void notifyDownloadCancelled(String fileName, String errorMessage) {
    }

}
