package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.vector.ImageVector
import com.meltarix.portal.android.designsystem.icon.placeholderIcon

/**
 * Starts null and holds an ImageVector once one is assigned.
 */
private var _mail: ImageVector? = null

/**
 * A placeholder shape: the artwork of this icon is not part of the design system here.
 */
val Mail: ImageVector
    get() = _mail ?: placeholderIcon("Plasma.Outlined.Mail").also { _mail = it }
