/*
 * Keeps preview state in a StateFlow and turns each action into a state change plus an optional
 * command for the caller to run. A load first marks the item Loading in state and then returns
 * LoadContent. The caller later delivers the result through updateItemContent. setItems replaces
 * the list and ends the items-loading phase.
 */
package com.meltarix.portal.android.unifiedpreview.state

import com.meltarix.portal.android.unifiedpreview.model.PreviewContent
import com.meltarix.portal.android.unifiedpreview.model.PreviewItem
import com.meltarix.portal.android.unifiedpreview.model.UnifiedPreviewAction
import com.meltarix.portal.android.unifiedpreview.model.UnifiedPreviewCommand
import com.meltarix.portal.android.unifiedpreview.model.UnifiedPreviewState
import kotlin.ranges.coerceIn
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * State holder for Unified Preview. Owns state, handles actions, returns commands.
 */
class UnifiedPreviewStateHolder {

    private val _state = MutableStateFlow(UnifiedPreviewState())
    val state: StateFlow<UnifiedPreviewState> = _state.asStateFlow()

    /**
     * Returns null when an action only changes state or is ignored. The when has no else branch,
     * so every new action type must be handled here.
     */
    fun onAction(action: UnifiedPreviewAction): UnifiedPreviewCommand? = when (action) {
        is UnifiedPreviewAction.LoadContent -> loadContentIfNeeded(action.itemId)
        is UnifiedPreviewAction.RetryRequested -> forceReload(action.itemId)
        is UnifiedPreviewAction.DownloadRequested -> forceReload(action.itemId)
        is UnifiedPreviewAction.PageChanged -> {
            _state.update { it.copy(currentPage = action.page) }
            null
        }

        UnifiedPreviewAction.ContentTapped -> {
            _state.update { it.copy(isToolbarVisible = !it.isToolbarVisible) }
            null
        }

        is UnifiedPreviewAction.ZoomChanged -> {
            if (action.isZoomed) _state.update { it.copy(isToolbarVisible = false) }
            null
        }

        UnifiedPreviewAction.DragStarted -> null

        is UnifiedPreviewAction.PasswordSubmitted -> {
            // Unlike LoadContent, this reloads whatever the current status is. It returns the
            // command even for an unknown id, whose state update matches nothing.
            updateItemContent(action.itemId, PreviewContent.Loading)
            UnifiedPreviewCommand.LoadContent(action.itemId)
        }

        is UnifiedPreviewAction.OpenExternallyRequested -> UnifiedPreviewCommand.OpenExternally(action.itemId)
    }

    /**
     * Rebuilds the list and replaces only the matching item's content, keeping its other fields.
     * An unknown id leaves every item as it was.
     */
    fun updateItemContent(itemId: String, content: PreviewContent) {
        _state.update { state ->
            val updated = state.items.map { item ->
                if (item.id != itemId) item
                else PreviewItem(item.id, item.title, item.mimeType, item.description, content)
            }.toImmutableList()
            state.copy(items = updated)
        }
    }

    fun setItems(page: Int, items: List<PreviewItem>) {
        _state.update { state ->
            state.copy(
                items = items.toImmutableList(),
                currentPage = page.coerceIn(0, (items.size - 1).coerceAtLeast(0)),
                isItemsLoading = false
            )
        }
    }

    private fun loadContentIfNeeded(itemId: String): UnifiedPreviewCommand? {
        val item = _state.value.items.firstOrNull { it.id == itemId } ?: return null
        // Only NotLoaded or Failed items start a load, so an item that is Loading or already
        // loaded is not fetched again.
        if (item.content !is PreviewContent.NotLoaded && item.content !is PreviewContent.Failed) return null

        updateItemContent(itemId, PreviewContent.Loading)
        return UnifiedPreviewCommand.LoadContent(itemId)
    }

    private fun forceReload(itemId: String): UnifiedPreviewCommand? {
        _state.value.items.firstOrNull { it.id == itemId } ?: return null

        updateItemContent(itemId, PreviewContent.Loading)
        return UnifiedPreviewCommand.LoadContent(itemId)
    }
}
