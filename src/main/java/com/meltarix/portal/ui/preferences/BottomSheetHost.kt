/*
 * Pairs a screen with an avatar view model so that invoking this object during composition shows
 * the screen's avatar bottom sheet.
 */
package com.meltarix.portal.ui.preferences

import androidx.compose.runtime.Composable

import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsAvatarViewModel

class BottomSheetHost(
    private val screen: StoragePreferenceScreen,
    private val model: AccountSettingsAvatarViewModel
) {
    @Composable
    operator fun invoke() {
        screen.BottomSheet(model)
    }
}
