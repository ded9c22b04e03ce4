package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.vector.ImageVector
import com.meltarix.portal.android.designsystem.icon.placeholderIcon

/**
 * Nullable cache slot for the built vector; null means not built.
 */
private var _folderCreate: ImageVector? = null

/**
 * A placeholder shape: the artwork of this icon is not part of the design system here.
 */
val FolderCreate: ImageVector
    get() = _folderCreate ?: placeholderIcon("Plasma.Outlined.FolderCreate").also { _folderCreate = it }
