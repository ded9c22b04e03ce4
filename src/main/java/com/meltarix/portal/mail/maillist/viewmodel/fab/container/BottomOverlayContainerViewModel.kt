/*
 * Keeps the bottom overlay state in one MutableStateFlow and exposes it read-only. The state
 * changes only through handleAction or removeCurrentBanner. Each action becomes a single atomic
 * update that copies the current state and replaces just the affected part, so concurrent updates
 * are not lost. Clearing a banner removes its view but keeps its instance id.
 */
package com.meltarix.portal.mail.maillist.viewmodel.fab.container

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import java.util.UUID

class BottomOverlayContainerViewModel : ViewModel() {
    private val _bottomOverlayContainerState = MutableStateFlow(BottomOverlayContainerState())
    val bottomOverlayContainerState = _bottomOverlayContainerState.asStateFlow()
    /**
     * Routes each action to one state change; the snackbar cases sit in a nested when.
     */
    fun handleAction(action: BottomOverlayContainerAction) {
        when (action) {
            is BottomOverlayContainerAction.SnackbarAction -> when (action) {
                is BottomOverlayContainerAction.SnackbarAction.ShowSnackbar -> _bottomOverlayContainerState.update {
                    it.copy(
                        snackbarState = SnackbarState.Show(
                            message = action.message,
                            snackbarUiAction = action.snackbarUiAction,
                            duration = action.duration,
                            shouldReshowAfterConfigChange = action.shouldReshowAfterRotation,
                            onShown = action.onShown,
                            onDismiss = action.onDismiss
                        )
                    )
                }
                // Dismissing replaces any Show state with None, dropping its callbacks.
                BottomOverlayContainerAction.SnackbarAction.DismissSnackbar -> _bottomOverlayContainerState.update {
                    it.copy(snackbarState = SnackbarState.None)
                }
            }
            is BottomOverlayContainerAction.SetFabAndBannerContainerVisibility ->
                _bottomOverlayContainerState.update {
                    it.copy(isFabBannerContainerVisible = action.isVisible)
                }
            is BottomOverlayContainerAction.FabAction.SetFabContent -> _bottomOverlayContainerState.update {
                // Replaces the icon, click handler and description but keeps the FAB's current
                // visibility.
                it.copy(
                    fabState = it.fabState.copy(
                        icon = action.fabIcon,
                        onClick = action.onClickListener,
                        contentDescription = action.contentDescription
                    )
                )
            }
            is BottomOverlayContainerAction.FabAction.SetFabVisibility -> _bottomOverlayContainerState.update {
                it.copy(fabState = it.fabState.copy(isVisible = action.isVisible))
            }
            is BottomOverlayContainerAction.BannerAction.SetSmadiBanner -> _bottomOverlayContainerState.update {
                // A fresh random UUID gives each banner a new instanceId, so setting the same view
                // again still makes an unequal state that the flow emits.
                it.copy(adBannerState = AdBannerState(action.view, UUID.randomUUID()))
            }
            is BottomOverlayContainerAction.BannerAction.RemoveCurrentBannerIfItsTagMatches -> {
                // This read happens outside update, so the tag check and the removal are two
                // separate steps.
                val view = _bottomOverlayContainerState.value.adBannerState.view
                // For example, a view tagged "promo" is removed when tags contains "promo", while
                // a view tagged "other" stays.
                if ((view?.tag as? String).orEmpty() in action.tags) {
                    removeCurrentBanner()
                }
            }
            is BottomOverlayContainerAction.BannerAction.RemoveCurrentBanner -> {
                removeCurrentBanner()
            }
        }
    }

    /**
     * Can also be called directly; it nulls the view and reuses the old instanceId, so a second
     * removal in a row yields an equal state and no new emission.
     */
    fun removeCurrentBanner() = _bottomOverlayContainerState.update {
        it.copy(
            adBannerState = AdBannerState(
                view = null,
                instanceId = it.adBannerState.instanceId
            )
        )
    }
}
