/*
 * Actions from the preview UI: item-scoped requests carry an itemId, while tap, drag, page and
 * zoom events describe the current view.
 */
package com.meltarix.portal.android.unifiedpreview.model

sealed interface UnifiedPreviewAction {
    data class LoadContent(
        val itemId: String,
    ) : UnifiedPreviewAction

    data class DownloadRequested(
        val itemId: String,
    ) : UnifiedPreviewAction

    data class RetryRequested(
        val itemId: String,
    ) : UnifiedPreviewAction

    data class OpenExternallyRequested(
        val itemId: String,
    ) : UnifiedPreviewAction

    /**
     * Carries only the item id; no password value is included.
     */
    data class PasswordSubmitted(
        val itemId: String,
    ) : UnifiedPreviewAction

    /**
     * ContentTapped and DragStarted are singletons that carry no data.
     */
    data object ContentTapped : UnifiedPreviewAction

    data object DragStarted : UnifiedPreviewAction

    data class PageChanged(
        val page: Int,
    ) : UnifiedPreviewAction

    data class ZoomChanged(
        val isZoomed: Boolean,
    ) : UnifiedPreviewAction
}
