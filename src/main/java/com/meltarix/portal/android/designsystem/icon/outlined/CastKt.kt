package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.vector.ImageVector
import com.meltarix.portal.android.designsystem.icon.placeholderIcon

@JvmField
var _cast: ImageVector? = null

/**
 * A placeholder shape: the artwork of this icon is not part of the design system here.
 */
val Cast: ImageVector
    get() = _cast ?: placeholderIcon("Plasma.Outlined.Cast").also { _cast = it }
