package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.vector.ImageVector
import com.meltarix.portal.android.designsystem.icon.placeholderIcon

@JvmField
public var _error: ImageVector? = null

/**
 * A placeholder shape: the artwork of this icon is not part of the design system here.
 */
val Error: ImageVector
    get() = _error ?: placeholderIcon("Plasma.Outlined.Error").also { _error = it }
