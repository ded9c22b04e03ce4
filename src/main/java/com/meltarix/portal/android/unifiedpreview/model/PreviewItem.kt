/*
 * One previewable item with its metadata; content defaults to NotLoaded.
 */
package com.meltarix.portal.android.unifiedpreview.model

data class PreviewItem(
    val id: String,
    val title: String,
    val mimeType: String,
    val description: String?,
    val content: PreviewContent = PreviewContent.NotLoaded,
)
