/*
 * When the avatar activity reports true, saves the avatar URI that the view model holds and shows
 * a snackbar. A false result does nothing.
 */
package com.meltarix.portal.ui.preferences

import androidx.activity.result.ActivityResultCallback

class AvatarSaveResultCallback(
    val fragment: AccountSettingsFragment
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (result) {
            // This URI is the one CameraPermissionResultCallback stored before it launched the
            // camera.
            fragment.saveAvatarAndShowSnackbar(fragment.profileAvatarViewModel.externalAccountAvatarUri)
        }
    }
}
