/*
 * Lists every request the bottom overlay view model accepts. The requests are grouped into FAB,
 * banner and snackbar subtypes, so its handler can branch on each group.
 */
package com.meltarix.portal.mail.maillist.viewmodel.fab.container

import android.view.View
import androidx.compose.material3.SnackbarDuration
import androidx.compose.ui.graphics.vector.ImageVector
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.ui.snackbar.SnackbarUiAction

sealed interface BottomOverlayContainerAction {
    /**
     * Toggles the one container shared by the FAB and the banner, separately from the FAB's own
     * visibility flag.
     */
    data class SetFabAndBannerContainerVisibility(val isVisible: Boolean) : BottomOverlayContainerAction

    sealed interface FabAction : BottomOverlayContainerAction {
        data class SetFabVisibility(val isVisible: Boolean) : FabAction
        data class SetFabContent(
            val contentDescription: StringValue.Resource,
            val fabIcon: ImageVector,
            val onClickListener: () -> Unit,
        ) : FabAction
    }

    sealed interface BannerAction : BottomOverlayContainerAction {
        data class SetSmadiBanner(val view: View) : BannerAction
        /**
         * Removes only when the current banner view's String tag is in tags; a null view or
         * non-String tag is checked as orEmpty().
         */
        data class RemoveCurrentBannerIfItsTagMatches(val tags: Set<String>) : BannerAction
        /**
         * Clears the view but keeps the banner's existing instanceId.
         */
        object RemoveCurrentBanner : BannerAction
    }

    sealed interface SnackbarAction : BottomOverlayContainerAction {
        /**
         * shouldReshowAfterRotation becomes shouldReshowAfterConfigChange in SnackbarState.Show,
         * and onShown and onDismiss default to no-ops.
         */
        data class ShowSnackbar(
            val message: StringValue,
            val snackbarUiAction: SnackbarUiAction?,
            val duration: SnackbarDuration = SnackbarDuration.Short,
            val shouldReshowAfterRotation: Boolean = true,
            val onDismiss: () -> Unit = {},
            val onShown: () -> Unit = {},
        ) : SnackbarAction
        object DismissSnackbar : SnackbarAction
    }
}
