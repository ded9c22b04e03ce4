/*
 * Reacts to the camera permission result for taking an avatar photo. When permission is granted,
 * it creates an image URI through the view model's camera helper and launches the fragment's
 * take-picture launcher with that URI. It then stores the URI in the view model for the later save
 * step and hides the sheet. When permission is denied and no rationale is due, it hides the sheet
 * and shows a long snackbar whose action opens the app's system settings.
 */
package com.meltarix.portal.ui.preferences

import android.Manifest
import android.net.Uri

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsAvatarViewModel

class CameraPermissionResultCallback(
    val fragment: AccountSettingsFragment
) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(cameraPermission: Boolean) {
        if (cameraPermission) {
            val profileAvatarViewModel: AccountSettingsAvatarViewModel = fragment.profileAvatarViewModel
            val takePictureLauncher: ActivityResultLauncher<Uri> = fragment.takePictureLauncher
            // createImageUri may return null. In that case the camera is not launched, but the
            // null is still stored and the sheet is still hidden.
            val uri = profileAvatarViewModel.cameraHelper.createImageUri()
            if (uri != null) {
                takePictureLauncher.launch(uri)
            }
            profileAvatarViewModel.externalAccountAvatarUri = uri
            profileAvatarViewModel.hideSheet()
        } else {
            val shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                fragment.requireActivity(),
                Manifest.permission.CAMERA
            )
            // When a rationale should be shown, this branch does nothing. The sheet stays open and
            // no snackbar appears.
            if (!shouldShowRequestPermissionRationale) {
                fragment.profileAvatarViewModel.hideSheet()

                val snackbar = Snackbar.make(
                    fragment.requireView(),
                    fragment.getString(R.string.account_settings_avatar_take_picture_permission_rational),
                    Snackbar.LENGTH_LONG
                )
                val settings =
                    fragment.getString(R.string.account_settings_avatar_permission_settings)
                snackbar.setAction(settings, AppSettingsClickListener(fragment))

                // The cast assumes the snackbar view's first child is a SnackbarContentLayout, and
                // it throws otherwise.
                val snackbarLayout = snackbar.view.getChildAt(0) as SnackbarContentLayout
                // Allow the rationale text to span up to four lines.
                snackbarLayout.messageView.maxLines = 4

                snackbar.show()
            }
        }
    }
}
