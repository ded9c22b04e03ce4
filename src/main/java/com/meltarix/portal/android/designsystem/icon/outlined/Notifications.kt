package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Starts null and holds an ImageVector once one is assigned.
 */
private var _notifications: ImageVector? = null
