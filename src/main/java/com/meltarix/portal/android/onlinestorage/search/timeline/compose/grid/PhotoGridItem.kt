package com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid

import com.meltarix.portal.android.lib.string.StringValue

/**
 * One cell of the photo grid: a photo or video, a section header (with or without the photo
 * backup status), the footer with the item count, or a placeholder while the page loads.
 */
sealed interface PhotoGridItem {

    data class Resource(val id: String, val thumbnailUrl: String, val isVideo: Boolean) : PhotoGridItem

    data class Section(val title: StringValue) : PhotoGridItem

    data class SectionWithStatus(val title: StringValue, val backupUiState: BackupUiState) : PhotoGridItem

    data class Footer(val itemCount: Int) : PhotoGridItem

    data object Placeholder : PhotoGridItem

    /** The photo backup status that the first section's icon shows by its colour. */
    enum class BackupUiState { DONE, ONGOING, ERROR, WARNING }
}
