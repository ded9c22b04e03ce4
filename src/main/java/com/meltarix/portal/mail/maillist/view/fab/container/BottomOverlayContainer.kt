/*
 * Adapts the view model's bottom overlay state into a themed Compose call. Inside NovaTheme it
 * collects the state flow, unpacks the FAB visibility, ad banner, FAB and snackbar fields, and
 * passes them down as named arguments. The only callback sends a DismissSnackbar action back to
 * the view model, so state flows down and events flow back up through handleAction.
 */
package com.meltarix.portal.mail.maillist.view.fab.container

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.mail.maillist.view.ComposeProvider
import com.meltarix.portal.mail.maillist.viewmodel.fab.container.BottomOverlayContainerAction
import com.meltarix.portal.mail.maillist.viewmodel.fab.container.BottomOverlayContainerViewModel

class BottomOverlayContainer(private val viewModel: BottomOverlayContainerViewModel) : ComposeProvider {

    @Composable
    override fun ProvideComposableContent() {
        NovaTheme {
            // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED,
            // so updates pause while the screen is in the background.
            val bottomOverlayContainerState = viewModel.bottomOverlayContainerState.collectAsStateWithLifecycle()

            val isFabBannerContainerVisible = bottomOverlayContainerState.value.isFabBannerContainerVisible
            val semSortAdBannerState = bottomOverlayContainerState.value.adBannerState
            val fabState = bottomOverlayContainerState.value.fabState
            val snackbarState = bottomOverlayContainerState.value.snackbarState

            // The named arguments match a composable function of the same name, not this class,
            // whose constructor takes only the view model.
            BottomOverlayContainer(
                showFab = isFabBannerContainerVisible,
                adBannerState = semSortAdBannerState,
                fabState = fabState,
                snackbarState = snackbarState,
                onSnackbarDismissed = remember(this) {
                    { viewModel.handleAction(BottomOverlayContainerAction.SnackbarAction.DismissSnackbar) }
                },
            )
        }
    }
}
