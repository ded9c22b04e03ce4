/*
 * Work requests: load or externally open an item by id; SubmitPassword carries no id.
 */
package com.meltarix.portal.android.unifiedpreview.model

sealed interface UnifiedPreviewCommand {
    data class LoadContent(
        val itemId: String,
    ) : UnifiedPreviewCommand

    class SubmitPassword : UnifiedPreviewCommand

    data class OpenExternally(
        val itemId: String,
    ) : UnifiedPreviewCommand
}
