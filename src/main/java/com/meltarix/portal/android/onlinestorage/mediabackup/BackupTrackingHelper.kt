/*
 * Reports backup activity to the tracker and to AppMon. The first auto-backup run reports photo
 * and video counts once, guarded by a flag in TrackerStore, and each later upload reports its kind
 * and size. File sizes are attached only when the autobackup account has not opted out.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup

import androidx.compose.runtime.internal.StabilityInferred

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.appmon.AppMonEvents
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore
import com.meltarix.portal.android.onlinestorage.transfer.Source

import timber.log.Timber

@StabilityInferred(parameters = 0)
class BackupTrackingHelper(
    private val accountManager: OnlineStorageAccountManager,
    private val tracker: Tracker,
    private val trackerStore: TrackerStore,
    private val mediaStoreHelper: MediaStoreHelper,
    private val cloudAppMonProxy: CloudAppMonProxy
) {

    /**
     * The flag is set only after both tracker calls, so if either call throws, the counts stay
     * unsent and are tried again on the next run.
     */
    fun maybeTrackInitialAutoBackup(mediaToUpload: List<Source>) {
        if (!trackerStore.isInitialAutoUploadPixelSent) {
            if (mediaToUpload.isEmpty() && (trackerStore.autoUploadEnabledTimestamp > -1)) {
                trackerStore.autoUploadEnabledTimestamp = -1
                trackerStore.setInitialAutoUploadDurationPixelSent()
            }

            val shouldSentSize = isSizeTrackingAllowed()

            var photoCount: Int = 0
            var photoSize: Long = 0L

            var videoCount: Int = 0
            var videoSize: Long = 0L

            // File type 1 is an image, 0 a video.
            mediaToUpload.forEach {
                // Sources of any other file type are left out of both counts. A file whose size
                // can't be found adds 0 bytes.
                if (it.fileType == 1) {
                    photoCount += 1
                    if (shouldSentSize) {
                        photoSize += mediaStoreHelper.getFileSizeByUri(it.uri) ?: 0L
                    }
                } else if (it.fileType == 0) {
                    videoCount += 1
                    if (shouldSentSize) {
                        videoSize += mediaStoreHelper.getFileSizeByUri(it.uri) ?: 0L
                    }
                }
            }

            Timber.d("Sending Initial Auto Upload Count Pixels. Nice! Images: $photoCount Videos: $videoCount")
            // For example, with sizes allowed, photos of 3000 bytes and of unknown size plus one
            // 5000-byte video give count=2&size=3000 and count=1&size=5000. Without permission the
            // labels are only count=2 and count=1.
            var sizeLabelPhotos = "count=$photoCount"
            var sizeLabelVideos = "count=$videoCount"

            if (shouldSentSize) {
                Timber.d("Sending Initial Auto Upload Size Pixels. Nice! Images: $photoSize Videos: $videoSize")
                sizeLabelPhotos += "&" + constructSizeLabel(photoSize)
                sizeLabelVideos += "&" + constructSizeLabel(videoSize)
            }

            tracker.callTracker(TrackerSection.INITIAL_UPLOAD_PHOTOS, sizeLabelPhotos)
            tracker.callTracker(TrackerSection.INITIAL_UPLOAD_VIDEOS, sizeLabelVideos)
            trackerStore.setInitialAutoUploadPixelSent()
        }
    }

    /**
     * Automatic uploads always raise the AppMon event, and they add a tracker event with a size
     * label only for images and videos. Manual uploads send only UPLOAD_SUCCESSFUL, without a
     * size.
     */
    fun trackUploadItem(isAutomaticTransfer: Boolean, fileType: Int, size: Long) {
        if (isAutomaticTransfer) {
            cloudAppMonProxy.sendEvent(AppMonEvents.FILE_UPLOADED_AUTOMATICALLY)
            if (fileType == 1) {
                tracker.callTracker(TrackerSection.UPLOAD_IMAGE_AUTO, constructSizeLabel(size))
            } else if (fileType == 0) {
                tracker.callTracker(TrackerSection.UPLOAD_VIDEO_AUTO, constructSizeLabel(size))
            }
        } else {
            tracker.callTracker(TrackerSection.UPLOAD_SUCCESSFUL)
        }
    }

    /**
     * When sizes may not be sent this returns null rather than a label, so those tracker calls get
     * a null label.
     */
    private fun constructSizeLabel(size: Long): String? {
        return if (isSizeTrackingAllowed()) "size=$size" else null
    }

    /**
     * Without an autobackup account, sizes are never sent. Otherwise only an opt-out flag equal to
     * 1 blocks them; null and every other value allow them.
     */
    private fun isSizeTrackingAllowed(): Boolean {
        val autobackupAccount = accountManager.autobackupAccount ?: return false
        return autobackupAccount.optOutFlag.let {
            it == null || it != 1
        }
    }
}
