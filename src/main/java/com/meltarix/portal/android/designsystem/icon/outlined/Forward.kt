package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.vector.ImageVector
import com.meltarix.portal.android.designsystem.icon.placeholderIcon

/**
 * Nullable cache for the built vector, starting as null.
 */
private var _forward: ImageVector? = null

/**
 * A placeholder shape: the artwork of this icon is not part of the design system here.
 */
val Forward: ImageVector
    get() = _forward ?: placeholderIcon("Plasma.Outlined.Forward").also { _forward = it }
