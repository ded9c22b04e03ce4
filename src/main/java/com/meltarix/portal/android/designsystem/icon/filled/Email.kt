package com.meltarix.portal.android.designsystem.icon.filled

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Starts null; since it is private to this file, only code in this file can assign it.
 */
private var _email: ImageVector? = null
