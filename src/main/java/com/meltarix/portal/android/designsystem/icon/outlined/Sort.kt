package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Cache slot for the built icon; null means not built yet.
 */
private var _sort: ImageVector? = null
