/*
 * Click handler for the profile avatar that sends a ProfileAvatarClicked event carrying the badge
 * flag, read from the held ProfileAvatarUiState at the moment of the click.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent.Mail.ProfileAvatarClicked
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarIntent
import com.meltarix.portal.mail.maillist.view.appbar.avatar.ProfileAvatarUiState

class ProfileAvatarClick(
    private val onEvent: (TopAppBarIntent) -> Unit,
    private val state: ProfileAvatarUiState
) : () -> Unit {
    override fun invoke() {
        onEvent(TopAppBarIntent.SendEvent(ProfileAvatarClicked(state.hasBadge)))
    }
}
