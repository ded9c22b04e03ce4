package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.vector.ImageVector
import com.meltarix.portal.android.designsystem.icon.placeholderIcon

@JvmField
var _arrowRight: ImageVector? = null

/**
 * A placeholder shape: the artwork of this icon is not part of the design system here.
 */
val ArrowRight: ImageVector
    get() = _arrowRight ?: placeholderIcon("Plasma.Outlined.ArrowRight").also { _arrowRight = it }
