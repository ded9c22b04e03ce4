package com.meltarix.portal.navigationDrawer.ui

import com.meltarix.portal.model.Folder

/**
 * Whether the account shows its categories in one inbox, and the inbox folder to select once the
 * mode is applied (consumed by the first collector that applies it).
 */
data class CategoriesMode(
    var selectedFolderAfterRefresh: Folder? = null,
    val oneInboxActive: Boolean = false,
)
