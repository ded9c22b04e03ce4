package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.vector.ImageVector
import com.meltarix.portal.android.designsystem.icon.placeholderIcon

/**
 * Cache slot for the built vector; null until it is built.
 */
private var _globe: ImageVector? = null

/**
 * A placeholder shape: the artwork of this icon is not part of the design system here.
 */
val Globe: ImageVector
    get() = _globe ?: placeholderIcon("Plasma.Outlined.Globe").also { _globe = it }
