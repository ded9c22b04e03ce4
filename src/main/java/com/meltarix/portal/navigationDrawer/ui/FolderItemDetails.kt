package com.meltarix.portal.navigationDrawer.ui

import com.meltarix.portal.model.Folder

/**
 * Immutable; the tracker replaces an entry through copy instead of changing it.
 */
data class FolderItemDetails(val selectionKey: Folder?,
                             val isSelected: Boolean = false,
                             // -1 marks an item whose position is not known yet
                             val position: Int = -1)
