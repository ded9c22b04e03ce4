/*
 * Wraps one view model call in a suspend lambda, so that invoking it passes the
 * profile-image-displayed section to the view model's callTracker.
 */
package com.meltarix.portal.ui.preferences

import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsAvatarViewModel

internal class SetupAccountInfoLambda(
    private val viewModel: AccountSettingsAvatarViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Each invocation makes this call again, and nothing here prevents repeated calls.
        viewModel.callTracker(MailTrackerSections.ACCOUNT_SETTINGS_PROFILE_IMAGE_DISPLAYED)
    }
}
