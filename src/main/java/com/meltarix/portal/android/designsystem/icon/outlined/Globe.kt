package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Cache slot for the built vector; null until it is built.
 */
private var _globe: ImageVector? = null
