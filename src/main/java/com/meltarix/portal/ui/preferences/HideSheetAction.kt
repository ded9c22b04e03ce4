/*
 * Exposes the avatar view model's hideSheet call as a no-argument callback.
 */
package com.meltarix.portal.ui.preferences

import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsAvatarViewModel

class HideSheetAction(private val model: AccountSettingsAvatarViewModel) : () -> Unit {
    override fun invoke() {
        model.hideSheet()
    }
}
