package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.vector.ImageVector
import com.meltarix.portal.android.designsystem.icon.placeholderIcon

/**
 * Cache slot for the built icon; null means not built yet.
 */
private var _sort: ImageVector? = null

/**
 * A placeholder shape: the artwork of this icon is not part of the design system here.
 */
val Sort: ImageVector
    get() = _sort ?: placeholderIcon("Plasma.Outlined.Sort").also { _sort = it }
