package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.vector.ImageVector
import com.meltarix.portal.android.designsystem.icon.placeholderIcon

/**
 * Holds the vector once it is built; null means it is not built yet.
 */
private var _users: ImageVector? = null

/**
 * A placeholder shape: the artwork of this icon is not part of the design system here.
 */
val Users: ImageVector
    get() = _users ?: placeholderIcon("Plasma.Outlined.Users").also { _users = it }
