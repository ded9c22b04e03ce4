package com.meltarix.portal.android.designsystem.icon.filled

import androidx.compose.ui.graphics.vector.ImageVector
import com.meltarix.portal.android.designsystem.icon.placeholderIcon

/**
 * Starts null; since it is private to this file, only code in this file can assign it.
 */
private var _error: ImageVector? = null

/**
 * A placeholder shape: the artwork of this icon is not part of the design system here.
 */
val Error: ImageVector
    get() = _error ?: placeholderIcon("Plasma.Filled.Error").also { _error = it }
