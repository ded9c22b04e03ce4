package com.meltarix.portal.android.designsystem.icon.filled

import androidx.compose.ui.graphics.vector.ImageVector
import com.meltarix.portal.android.designsystem.icon.placeholderIcon

/**
 * Starts null; since it is private to this file, only code in this file can assign it.
 */
private var _info: ImageVector? = null

/**
 * A placeholder shape: the artwork of this icon is not part of the design system here.
 */
val Info: ImageVector
    get() = _info ?: placeholderIcon("Plasma.Filled.Info").also { _info = it }
