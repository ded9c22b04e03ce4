package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Nullable cache slot for the built vector; null means not built.
 */
private var _folderCreate: ImageVector? = null
