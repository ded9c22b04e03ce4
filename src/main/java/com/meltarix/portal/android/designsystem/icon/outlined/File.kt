package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.vector.ImageVector
import com.meltarix.portal.android.designsystem.icon.placeholderIcon

    @JvmField
    public var _file: ImageVector? = null

/**
 * A placeholder shape: the artwork of this icon is not part of the design system here.
 */
val File: ImageVector
    get() = _file ?: placeholderIcon("Plasma.Outlined.File").also { _file = it }
