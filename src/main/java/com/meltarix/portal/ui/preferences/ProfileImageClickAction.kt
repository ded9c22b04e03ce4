/*
 * Handles a profile image tap by logging the click, opening the avatar sheet, then logging that
 * the options were shown; with no listener, nothing happens.
 */
package com.meltarix.portal.ui.preferences

import com.meltarix.portal.tracking.MailTrackerSections

class ProfileImageClickAction(private val screen: StoragePreferenceScreen) : () -> Unit {
    override fun invoke() {
        screen.listener?.profileAvatarViewModel.let {
            it?.callTracker(MailTrackerSections.ACCOUNT_SETTINGS_PROFILE_IMAGE_CLICK)
            it?._isSheetOpen?.value = true
            it?.callTracker(MailTrackerSections.ACCOUNT_SETTINGS_PROFILE_IMAGE_OPTIONS_EXPOSED)
        }
    }
}
