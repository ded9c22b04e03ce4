package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Nullable cache for the built vector, starting as null.
 */
private var _forward: ImageVector? = null
