package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Holds the built vector once created; starts out null.
 */
private var _folder: ImageVector? = null
