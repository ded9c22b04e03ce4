/*
 * Declares the callbacks that report upload and download events: a start with the total byte
 * count, progress with a percent and the bytes transferred so far, then success or cancellation.
 * Error and cache-hit events exist only for downloads.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils;

public interface SmartDriveNotifications {

    void notifyUploadSuccess();

    void notifyUploadProgress(int percent, long bytesTransferred, String path, String type, String displayName, boolean isText);

    void notifyUploadStart(long bytesTotal, String path, String displayName);

    void notifyUploadCancelled(String displayName);

    void notifyDownloadError(String displayName);

    void notifyDownloadSuccess(String displayName);

    void notifyDownloadCacheHit(String displayName);

    void notifyDownloadProgress(int percent, long bytesTransferred, String path, String fileType, String displayName);

    void notifyDownloadStart(long bytesTotal, String fileType, String displayName);

    void notifyDownloadCancelled(String fileType, String displayName);
}
