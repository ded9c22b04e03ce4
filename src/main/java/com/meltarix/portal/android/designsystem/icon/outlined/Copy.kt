package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.vector.ImageVector
import com.meltarix.portal.android.designsystem.icon.placeholderIcon

/**
 * Private to this file, so only code here can assign it. It is null until an ImageVector is
 * stored.
 */
private var _copy: ImageVector? = null

/**
 * A placeholder shape: the artwork of this icon is not part of the design system here.
 */
val Copy: ImageVector
    get() = _copy ?: placeholderIcon("Plasma.Outlined.Copy").also { _copy = it }
