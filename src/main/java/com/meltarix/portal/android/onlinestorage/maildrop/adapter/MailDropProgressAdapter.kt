/*
 * Bridges SmartDriveNotifications to two callbacks. Upload progress goes to onProgress and upload
 * success goes to onCompleted. Every download notification, upload start and upload cancellation
 * is accepted and ignored.
 */
package com.meltarix.portal.android.onlinestorage.maildrop.adapter

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.SmartDriveNotifications

class MailDropProgressAdapter(
    val onProgress: (Int) -> Unit,
    val onCompleted: () -> Unit
) : SmartDriveNotifications {

    override fun notifyDownloadStart(size: Long, path: String, name: String) {
    }

    override fun notifyDownloadProgress(
        progress: Int,
        size: Long,
        path: String,
        name: String,
        token: String
    ) {
    }

    override fun notifyDownloadCacheHit(path: String) {
    }

    override fun notifyDownloadSuccess(path: String) {
    }

    override fun notifyDownloadCancelled(path: String, token: String) {
    }

    override fun notifyDownloadError(path: String) {
    }

    override fun notifyUploadStart(size: Long, path: String, name: String) {
    }

    override fun notifyUploadProgress(
        progress: Int,
        size: Long,
        path: String,
        name: String,
        token: String,
        isComplete: Boolean
    ) {
        // The percentage is forwarded unchanged. The size, token and isComplete arguments are
        // ignored, so completion is signalled only by notifyUploadSuccess.
        onProgress(progress)
    }

    override fun notifyUploadSuccess() {
        onCompleted()
    }

    /**
     * Cancelling does not call onCompleted, so the caller receives no final signal for a cancelled
     * upload.
     */
    override fun notifyUploadCancelled(token: String) {
    }
}
