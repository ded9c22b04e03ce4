package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.vector.ImageVector
import com.meltarix.portal.android.designsystem.icon.placeholderIcon

/**
 * Cache slot for the built icon; null means not built yet.
 */
private var _star: ImageVector? = null

/**
 * A placeholder shape: the artwork of this icon is not part of the design system here.
 */
val Star: ImageVector
    get() = _star ?: placeholderIcon("Plasma.Outlined.Star").also { _star = it }
