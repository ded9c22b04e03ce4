package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.vector.ImageVector
import com.meltarix.portal.android.designsystem.icon.placeholderIcon

/**
 * Holds the built vector once created; starts out null.
 */
private var _folder: ImageVector? = null

/**
 * A placeholder shape: the artwork of this icon is not part of the design system here.
 */
val Folder: ImageVector
    get() = _folder ?: placeholderIcon("Plasma.Outlined.Folder").also { _folder = it }
