/*
 * Guesses whether a backup folder path is a standard camera folder by matching its end against
 * three DCIM folder names.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class CameraFolderDetector {

    /**
     * A match needs the trailing slash: .../DCIM/Camera/ matches, .../DCIM/Camera does not, and
     * null never matches.
     */
    fun isPossibleCameraFolder(backupFolderPath: String?): Boolean {
        return backupFolderPath != null && (
            backupFolderPath.endsWith(DEFAULT_CAMERA_FOLDER) ||
                backupFolderPath.endsWith(DEFAULT_HTC_CAMERA_FOLDER) ||
                backupFolderPath.endsWith(DEFAULT_SONY_CAMERA_FOLDER)
            )
    }

    companion object {
        const val DEFAULT_CAMERA_FOLDER: String = "DCIM/Camera/"

        const val DEFAULT_SONY_CAMERA_FOLDER = "DCIM/100ANDRO/"
        const val DEFAULT_HTC_CAMERA_FOLDER = "DCIM/100MEDIA/"
    }
}
