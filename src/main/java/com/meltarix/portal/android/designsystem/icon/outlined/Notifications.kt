package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.vector.ImageVector
import com.meltarix.portal.android.designsystem.icon.placeholderIcon

/**
 * Starts null and holds an ImageVector once one is assigned.
 */
private var _notifications: ImageVector? = null

/**
 * A placeholder shape: the artwork of this icon is not part of the design system here.
 */
val Notifications: ImageVector
    get() = _notifications ?: placeholderIcon("Plasma.Outlined.Notifications").also { _notifications = it }
