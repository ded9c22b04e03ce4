/*
 * Immutable snapshot of the preview screen: items, selected page, toolbar visibility, and whether
 * the item list is still loading.
 */
package com.meltarix.portal.android.unifiedpreview.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class UnifiedPreviewState(
    val items: ImmutableList<PreviewItem> = persistentListOf(),
    val currentPage: Int = 0,
    val isToolbarVisible: Boolean = true,
    val isItemsLoading: Boolean = true
)
