package com.meltarix.portal.ui.preferences

import android.Manifest
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.meltarix.portal.tracking.MailTrackerSections

/**
 * Returns null and does nothing when the screen has no listener.
 */
class CameraOptionAction(private val screen: StoragePreferenceScreen) : () -> Unit? {
    override fun invoke(): Unit? = screen.listener?.run {
        val profileAvatarViewModel = profileAvatarViewModel
        val hasCameraPermission = ContextCompat.checkSelfPermission(
            avatarAndroidPermissions.appContext,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
        val takePictureLauncher = takePictureLauncher

        // The camera option is tracked whether or not permission is already granted.
        profileAvatarViewModel.callTracker(MailTrackerSections.ACCOUNT_SETTINGS_PROFILE_IMAGE_OPTIONS_CAMERA)
        if (hasCameraPermission) {
            // The launcher runs only if an image URI was created; otherwise the stored URI becomes
            // null.
            val uri = profileAvatarViewModel.cameraHelper.createImageUri()?.also { takePictureLauncher.launch(it) }
            profileAvatarViewModel.externalAccountAvatarUri = uri
            profileAvatarViewModel.hideSheet()
        } else {
            // The sheet stays open while the permission request is pending.
            requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
}
