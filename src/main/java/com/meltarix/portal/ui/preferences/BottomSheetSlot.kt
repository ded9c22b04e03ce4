/*
 * Supplies the avatar sheet body as ColumnScope content, passing the camera, gallery and
 * remove-avatar actions plus the model's hasAvatar to screen.BottomSheetContent.
 */
package com.meltarix.portal.ui.preferences

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsAvatarViewModel

class BottomSheetSlot(
    private val screen: StoragePreferenceScreen,
    private val model: AccountSettingsAvatarViewModel
) {
    @Composable
    fun ColumnScope.Content() {
        // Keying remember on screen reuses the three action objects across recompositions until
        // the screen instance changes.
        screen.BottomSheetContent(
            remember(screen) { CameraOptionAction(screen) },
            remember(screen) { GalleryOptionAction(screen) },
            remember(screen) { RemoveAvatarAction(screen) },
            model.hasAvatar
        )
    }
}
