package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.vector.ImageVector
import com.meltarix.portal.android.designsystem.icon.placeholderIcon

@JvmField
var _alertCenter: ImageVector? = null

/**
 * A placeholder shape: the artwork of this icon is not part of the design system here.
 */
val AlertCenter: ImageVector
    get() = _alertCenter ?: placeholderIcon("Plasma.Outlined.AlertCenter").also { _alertCenter = it }
