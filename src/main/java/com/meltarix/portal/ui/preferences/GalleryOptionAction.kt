package com.meltarix.portal.ui.preferences

import com.meltarix.portal.tracking.MailTrackerSections

/**
 * Returns null and does nothing when the screen has no listener.
 */
class GalleryOptionAction(private val screen: StoragePreferenceScreen) : () -> Unit? {
    override fun invoke(): Unit? = screen.listener?.run {
        val profileAvatarViewModel = profileAvatarViewModel
        val pickImageLauncher = pickImageLauncher

        profileAvatarViewModel.callTracker(MailTrackerSections.ACCOUNT_SETTINGS_PROFILE_IMAGE_OPTIONS_GALLERY)
        // The picker opens only if a target URI was created; the sheet closes either way.
        val uri = profileAvatarViewModel.cameraHelper
            .createImageUri()
            ?.also { pickImageLauncher.launch("image/*") }
        profileAvatarViewModel.externalAccountAvatarUri = uri
        profileAvatarViewModel.hideSheet()
    }
}
